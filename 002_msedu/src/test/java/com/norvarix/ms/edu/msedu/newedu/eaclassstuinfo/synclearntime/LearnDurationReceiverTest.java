/*
 * Checks that learning-time messages put on the queue are added to every score row of the
 * message's user whose course carries the message's courseID. Rows a and b belong to two courses
 * that share one courseId, while row c's course has another. The receiver works asynchronously, so
 * each check polls through await instead of reading once.
 */
package com.norvarix.ms.edu.msedu.newedu.eaclassstuinfo.synclearntime;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.goldgov.kcloud.core.message.KMessage;
import com.norvarix.ms.edu.msedu.newedu.NeweduTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;

class LearnDurationReceiverTest extends NeweduTestSupport {

	private static final String PATH = "/workbench/eaClassStuInfo";

	@Autowired
	private RabbitTemplate rabbit;

	private long learnTime(String id) throws Exception {
		return data(PATH + "/" + id).path("learnTimeLeangth").asLong();
	}

	private void publish(String json) {
		rabbit.convertAndSend("queueEduLearnDoration", new KMessage(json));
	}

	/** Waits up to 10 s for the row's learning time to reach the expected value. */
	private void await(String id, long expected) throws Exception {
		// At most 100 polls 100 ms apart, about 10 s; the final assert then reports the last value
		// if it never matched.
		for (int i = 0; i < 100 && learnTime(id) != expected; i++) {
			Thread.sleep(100);
		}
		assertEquals(expected, learnTime(id));
	}

	@Test
	void learningTimeIsAddedToEveryMatchingRow() throws Exception {
		String userId = "U" + uid();
		String courseId = "NC" + uid();
		String stuId = student(userId);
		String c1 = course(courseId, "课程一");
		String c2 = course(courseId, "课程二");
		String other = course("NC" + uid(), "其他");
		String a = add(PATH, "classStuInfoId", "stuId", stuId, "eduCourseId", c1);
		String b = add(PATH, "classStuInfoId", "stuId", stuId, "eduCourseId", c2, "learnTimeLeangth", "100");
		String c = add(PATH, "classStuInfoId", "stuId", stuId, "eduCourseId", other);
		String msg = "{\"userID\":\"" + userId + "\",\"courseID\":\"" + courseId + "\",\"thisLearnTime\":%d,\"loginID\":\"x\"}";
		// Row a starts at 0 and b at 100, so adding 300 gives 300 and 400.
		publish(String.format(msg, 300));
		await(a, 300);
		await(b, 400);
		// A malformed message sent before the second valid one; the later 350 and 450 show the
		// receiver kept going after it.
		publish("not a learning-time message");
		publish(String.format(msg, 50));
		await(a, 350);
		await(b, 450);
		assertEquals(0, learnTime(c));
	}
}
