package com.norvarix.ms.edu.msedu.feignclient;

/**
 * Reply of ms-ouser when a user is added; data carries the new userId.
 */
public class UserInfoData extends FeignData<User> {
}
