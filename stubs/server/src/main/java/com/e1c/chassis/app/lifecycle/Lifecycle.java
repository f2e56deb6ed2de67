// Stand-in for the server's lifecycle, which calls the @Activate methods of the beans.
package com.e1c.chassis.app.lifecycle;

import com.e1c.chassis.app.lifecycle.api.Activate;
import com.e1c.chassis.app.lifecycle.api.LifecycleGroup;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.stereotype.Component;
import org.springframework.util.ReflectionUtils;

/**
 * Вызывает методы {@link Activate} по группам, когда web-сервер запущен
 */
@Component
class Lifecycle implements BeanPostProcessor, ApplicationRunner {

	private static final List<String> groups = List.of("InfrastructureComponents-Init", "Applications-Serve");

	private final Map<Method, Object> activations = new LinkedHashMap<>();

	@Override
	public Object postProcessAfterInitialization(Object bean, String beanName) {
		for (Method method : bean.getClass().getDeclaredMethods()) {
			if (method.isAnnotationPresent(Activate.class)) {
				this.activations.put(method, bean);
			}
		}
		return bean;
	}

	@Override
	public void run(ApplicationArguments args) {
		for (String group : groups) {
			this.activations.forEach((method, bean) -> {
				if (group.equals(method.getAnnotation(LifecycleGroup.class).value())) {
					ReflectionUtils.makeAccessible(method);
					ReflectionUtils.invokeMethod(method, bean);
				}
			});
		}
	}
}
