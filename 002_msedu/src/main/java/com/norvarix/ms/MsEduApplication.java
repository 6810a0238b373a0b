package com.norvarix.ms;

import org.springframework.amqp.core.Queue;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Bean;

/**
 * Starts the education-administration service with the audit part; scans com.norvarix.ms.
 */
@SpringBootApplication
@EnableFeignClients
public class MsEduApplication {

	public static void main(String[] args) {
		SpringApplication.run(MsEduApplication.class, args);
	}

	/** The queue of learning-time messages that LearnDurationReceiver listens on. */
	@Bean
	public Queue learnDurationQueue() {
		return new Queue("queueEduLearnDoration", true);
	}
}
