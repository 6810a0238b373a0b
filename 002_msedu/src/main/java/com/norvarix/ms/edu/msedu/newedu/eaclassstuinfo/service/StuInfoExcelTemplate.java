/*
 * Pairs a class-student record with a student exam record so both can be filled from one source.
 * The instance initializer creates both objects up front.
 */
package com.norvarix.ms.edu.msedu.newedu.eaclassstuinfo.service;

import com.norvarix.ms.edu.msedu.newedu.eastuexam.service.GtEaStuExam;

public class StuInfoExcelTemplate{
    private EaClassStuInfo classStuInfo;
    private GtEaStuExam stuExam;

    {
        // Runs before any constructor body, so both getters return usable objects unless a setter
        // replaces them with null.
        classStuInfo = new EaClassStuInfo();
        stuExam = new GtEaStuExam();
    }

    public EaClassStuInfo getClassStuInfo() {
        return classStuInfo;
    }

    public void setClassStuInfo(EaClassStuInfo classStuInfo) {
        this.classStuInfo = classStuInfo;
    }

    public GtEaStuExam getStuExam() {
        return stuExam;
    }

    public void setStuExam(GtEaStuExam stuExam) {
        this.stuExam = stuExam;
    }
}
