package com.norvarix.ms;

import com.norvarix.stub.remote.RemoteApplication;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.web.context.WebServerApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Base of the tests: the program's own context on the test database, with the remote stand-in
 * server started once on a free port and the client URLs pointed at it.
 */
@SpringBootTest(properties = "db.name=${test.db:msedu_test}")
@AutoConfigureMockMvc
public abstract class MsEduTestBase {

	protected static final ConfigurableApplicationContext REMOTE = RemoteApplication.start("--server.port=0");

	@Autowired
	protected MockMvc mvc;

	@DynamicPropertySource
	static void remoteUrl(DynamicPropertyRegistry registry) {
		int port = ((WebServerApplicationContext) REMOTE).getWebServer().getPort();
		registry.add("remote.url", () -> "http://127.0.0.1:" + port);
	}
}
