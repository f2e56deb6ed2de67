// Stand-in for the application server that loads the web app.
package com.e1c.g5rt.server.standin;

import com.e1c.chassis.app.runtime.api.IRuntime;
import com.e1c.chassis.app.runtime.api.ShutdownRequest;

import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.web.server.ServerWebExchange;
import org.springframework.web.server.WebFilter;
import org.springframework.web.server.WebFilterChain;

import reactor.core.publisher.Mono;

/**
 * Останавливает сервер, когда ответ на запрос остановки отправлен
 */
@Component
class StandInRuntime implements IRuntime, WebFilter {

	private static final Logger logger = LoggerFactory.getLogger(StandInRuntime.class);

	private final AtomicReference<ShutdownRequest> requested = new AtomicReference<>();

	@Autowired
	private ConfigurableApplicationContext context;

	@Override
	public void requestShutdown(ShutdownRequest request) {
		logger.info("Shutdown requested ({}): {}", request.isFast() ? "fast" : "normal", request.getReason());
		this.requested.set(request);
	}

	@Override
	public Mono<Void> filter(ServerWebExchange exchange, WebFilterChain chain) {
		return chain.filter(exchange).doFinally(signal -> {
			ShutdownRequest request = this.requested.getAndSet(null);
			if (request != null && request.isFast()) {
				Runtime.getRuntime().halt(0);
			} else if (request != null) {
				new Thread(() -> System.exit(SpringApplication.exit(this.context))).start();
			}
		});
	}
}
