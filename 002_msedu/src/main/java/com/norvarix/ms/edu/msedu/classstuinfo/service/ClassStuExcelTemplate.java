/*
 * Maps one spreadsheet row of class-student scores. Each getter's ExcelFieldMeta annotation fixes
 * its column index and cell type, so columns 0 to 2 are read as strings and columns 3 to 5 as
 * doubles. Each NotNull annotation carries a fieldDesc label for its field.
 */
package com.norvarix.ms.edu.msedu.classstuinfo.service;

import com.norvarix.ms.api.excel.CellType;
import com.norvarix.ms.api.excel.annotation.ExcelFieldMeta;
import com.norvarix.ms.api.excel.validator.annotation.NotNull;

public class ClassStuExcelTemplate {

	/**
	 * The serial number is held as a String here, while ClassStuInfo keeps its noid as an Integer.
	 */
	private String noid;
	private String stuNum;
	private String name;
	/**
	 * The scores are boxed Doubles, so an unset score stays null rather than 0.
	 */
	private Double peaceTimeScore;
    private Double examScore;
    private Double courseScore;
	
	/**
	 * The annotations sit on the getters, not the fields, so moving a column means changing the
	 * cell value on the getter.
	 */
	@NotNull(fieldDesc="序号")
	@ExcelFieldMeta(cell=0,type=CellType.STRING)
	public String getNoid() {
		return noid;
	}
	public void setNoid(String noid) {
		this.noid = noid;
	}

	@NotNull(fieldDesc="学号")
	@ExcelFieldMeta(cell=1,type=CellType.STRING)
	public String getStuNum() {
		return stuNum;
	}
	public void setStuNum(String stuNum) {
		this.stuNum = stuNum;
	}
	@NotNull(fieldDesc="姓名")
	@ExcelFieldMeta(cell=2,type=CellType.STRING)
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	@NotNull(fieldDesc="平时成绩")
	@ExcelFieldMeta(cell=3,type=CellType.DOUBLE)
	public Double getPeaceTimeScore() {
		return peaceTimeScore;
	}
	public void setPeaceTimeScore(Double peaceTimeScore) {
		this.peaceTimeScore = peaceTimeScore;
	}
	@NotNull(fieldDesc="考试成绩")
	@ExcelFieldMeta(cell=4,type=CellType.DOUBLE)
	public Double getExamScore() {
		return examScore;
	}
	public void setExamScore(Double examScore) {
		this.examScore = examScore;
	}
	@NotNull(fieldDesc="总评成绩")
	@ExcelFieldMeta(cell=5,type=CellType.DOUBLE)
	public Double getCourseScore() {
		return courseScore;
	}
	public void setCourseScore(Double courseScore) {
		this.courseScore = courseScore;
	}
    
    
	
}
