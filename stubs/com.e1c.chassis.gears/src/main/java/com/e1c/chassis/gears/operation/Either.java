// Stand-in for the maker's module.
package com.e1c.chassis.gears.operation;

/**
 * Результат операции: либо левое значение (ошибка), либо правое (успех)
 */
public final class Either<L, R> {

	private final L left;
	private final R right;
	private final boolean isLeft;

	private Either(L left, R right, boolean isLeft) {
		this.left = left;
		this.right = right;
		this.isLeft = isLeft;
	}

	public static <L, R> Either<L, R> fromLeft(L left) {
		return new Either<>(left, null, true);
	}

	public static <L, R> Either<L, R> fromRight(R right) {
		return new Either<>(null, right, false);
	}

	public boolean isLeft() {
		return this.isLeft;
	}

	public L toLeft() {
		return this.left;
	}

	public R toRight() {
		return this.right;
	}
}
