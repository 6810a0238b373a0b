package com.norvarix.ms.edu.msedu.feignclient;

/**
 * Online course as ms-course lists it: the same record as Course.
 */
public class NetCourse extends Course {
}
