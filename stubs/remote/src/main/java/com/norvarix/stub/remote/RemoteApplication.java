package com.norvarix.stub.remote;

import com.baomidou.mybatisplus.autoconfigure.IdentifierGeneratorAutoConfiguration;
import com.baomidou.mybatisplus.autoconfigure.MybatisPlusAutoConfiguration;
import com.goldgov.kcloud.core.config.KcloudAutoConfiguration;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.amqp.RabbitAutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Stand-in server for the remote services that the Feign clients call (ms-course, ms-file, ms-ouser,
 * the ms-basic dictionaries and the classes service). State is kept in memory. It lies outside
 * com.norvarix.ms so that the program's component scan never picks it up.
 */
@SpringBootApplication(exclude = { DataSourceAutoConfiguration.class, MybatisPlusAutoConfiguration.class,
		RabbitAutoConfiguration.class, KcloudAutoConfiguration.class, IdentifierGeneratorAutoConfiguration.class })
public class RemoteApplication {

	public static void main(String[] args) {
		start(args);
	}

	/** Starts the server with its own settings file, remote.yml. */
	public static ConfigurableApplicationContext start(String... args) {
		return new SpringApplicationBuilder(RemoteApplication.class).properties("spring.config.name=remote").run(args);
	}
}
