/*
 * Turns the first sheet of an .xlsx upload into a list of row templates for score import. Both
 * overloads open the stream as an XSSFWorkbook, take the first non-null sheet, and map each row
 * from a start index through the sheet's last row onto fixed column positions. A cell that is
 * absent or has the wrong type usually aborts the whole read with a RuntimeException whose message
 * carries the 1-based row and column, so callers get a full list or an exception.
 */
package com.norvarix.ms.edu.msedu.newedu.eaclassstuinfo.utils;

import com.norvarix.ms.edu.msedu.classstuinfo.service.ClassStuExcelTemplate;
import com.norvarix.ms.edu.msedu.newedu.eaclassstuinfo.service.EaClassStuInfo;
import com.norvarix.ms.edu.msedu.newedu.eaclassstuinfo.service.StuInfoExcelTemplate;
import com.norvarix.ms.edu.msedu.newedu.eastuexam.service.GtEaStuExam;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ImportXlsx {

    /**
     * Reads student score rows from the third row (index 2) on. It fills an EaClassStuInfo from
     * columns 0, 5, 7, 9 and 13. When column 8 holds non-empty text, it also fills a GtEaStuExam
     * from columns 8 to 12.
     */
    public static List<StuInfoExcelTemplate> readXlsx(InputStream is) throws IOException {
    	List<StuInfoExcelTemplate> list=new ArrayList<StuInfoExcelTemplate>();
        XSSFWorkbook xssfWorkbook=null;
        try {
            // An IOException from reading the stream is printed and then rethrown unchanged, so
            // the caller still sees the failure.
            xssfWorkbook = new XSSFWorkbook(is);
        } catch (IOException e1) {
            e1.printStackTrace();
            throw e1;
        }

        // Read the Sheet
        for (int numSheet = 0; numSheet < xssfWorkbook.getNumberOfSheets(); numSheet++) {
            XSSFSheet xssfSheet = xssfWorkbook.getSheetAt(numSheet);
            if (xssfSheet == null) {
            	
                continue;
            }

            // Read the Row
            for (int rowNum = 2; rowNum <= xssfSheet.getLastRowNum(); rowNum++) {
            	StuInfoExcelTemplate template=new StuInfoExcelTemplate();
            	EaClassStuInfo classStuInfo = new EaClassStuInfo();
            	GtEaStuExam stuExam=new GtEaStuExam();
                XSSFRow xssfRow = xssfSheet.getRow(rowNum);
                // A missing row still adds an empty template at the bottom of the loop. For
                // example, rows 2 to 6 give five entries even if row 4 is blank.
                if (xssfRow != null) {
                	try{
                		classStuInfo.setClassStuInfoId(xssfRow.getCell(0).getStringCellValue());
                	}catch(Exception e){
                		// Messages convert 0-based indices to 1-based: a bad cell at row index 4,
                		// column index 0 reports row 5, column 1. An undefined cell lands here
                		// too, because getCell returns null and the chained call throws.
                		throw new RuntimeException("第"+(rowNum+1)+"行，第1列有误，请检查后重新导入!");
                	}
                	
                	try{
                		// getNumericCellValue fails on a text cell, which turns into this column-6
                		// message instead of a parse attempt.
                		classStuInfo.setCourseScore(BigDecimal.valueOf(xssfRow.getCell(5).getNumericCellValue()));
                	}catch(Exception e){
                		throw new RuntimeException("第"+(rowNum+1)+"行，第6列有误，请检查后重新导入!");
                	}
                	try{
                		classStuInfo.setPeaceTimeScore(BigDecimal.valueOf(xssfRow.getCell(7).getNumericCellValue()));
                	}catch(Exception e){
                		throw new RuntimeException("第"+(rowNum+1)+"行，第8列有误，请检查后重新导入!");
                	}
                	try{
                		classStuInfo.setExamScore(BigDecimal.valueOf(xssfRow.getCell(9).getNumericCellValue()));
                	}catch(Exception e){
                		throw new RuntimeException("第"+(rowNum+1)+"行，第10列有误，请检查后重新导入!");
                	}
                	try{
                		// Only the exact text 是 sets HAS_PASS_TRUE. Any other string, including an
                		// empty one, sets HAS_PASS_FALSE.
                		if("是".equals(xssfRow.getCell(13).getStringCellValue())){
                    		classStuInfo.setHasPass("HAS_PASS_TRUE");
                    	}else{
                    		classStuInfo.setHasPass("HAS_PASS_FALSE");
                    	}
                	}catch(Exception e){
                		throw new RuntimeException("第"+(rowNum+1)+"行，第14列有误，请检查后重新导入!");
                	}
                	template.setClassStuInfo(classStuInfo);
                	// The exam record is built only when column 8 has text. Otherwise the
                	// template's stuExam stays unset and only classStuInfo is carried.
                	if(!"".equals(xssfRow.getCell(8).getStringCellValue())){
                		try{
                			stuExam.setStuScoreId(xssfRow.getCell(8).getStringCellValue());
                    	}catch(Exception e){
                    		throw new RuntimeException("第"+(rowNum+1)+"行，第9列有误，请检查后重新导入!");
                    	}
                    	try{
                    		// The exam score reuses column 9, the same cell that already filled
                    		// examScore above.
                    		stuExam.setScore(BigDecimal.valueOf(xssfRow.getCell(9).getNumericCellValue()));
                    	}catch(Exception e){
                    		throw new RuntimeException("第"+(rowNum+1)+"行，第10列有误，请检查后重新导入!");
                    	}
		                try { 
		                	// Unlike the other cells, a parse failure or missing cell here is only
		                	// printed. scoreTime stays unset and the row is still imported.
		                	SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd HH:mm");
		                	stuExam.setScoreTime(formatter.parse(xssfRow.getCell(10).getStringCellValue()));
		                } catch (Exception e) { 
		                     e.printStackTrace();
		                } 
                    	try{
                    		// Flags are stored as 1 for 是 and 2 for any other text, for both
                    		// reexamine and pass.
                    		if("是".equals(xssfRow.getCell(11).getStringCellValue())){
                        		stuExam.setHasReexamine(1);
                        	}else{
                        		stuExam.setHasReexamine(2);
                        	}
                    	}catch(Exception e){
                    		throw new RuntimeException("第"+(rowNum+1)+"行，第12列有误，请检查后重新导入!");
                    	}
                    	try{
                    		if("是".equals(xssfRow.getCell(12).getStringCellValue())){
                        		stuExam.setHasPass(1);
                        	}else{
                        		stuExam.setHasPass(2);
                        	}
                    	}catch(Exception e){
                    		throw new RuntimeException("第"+(rowNum+1)+"行，第13列有误，请检查后重新导入!");
                    	}
                    	template.setStuExam(stuExam);
                	}
                }
                list.add(template);
            }
 
            // Breaks after the first non-null sheet, so later sheets are never read.
            break;
        }
        return list;
    }

    /**
     * Reads class score rows from firstRowNum on. It takes student number and name as strings from
     * columns 1 and 2 and the three scores as doubles from columns 3 to 5. Column 0 is not read.
     */
    public static List<ClassStuExcelTemplate> readXlsx(InputStream is,int firstRowNum) throws IOException {
    	List<ClassStuExcelTemplate> list=new ArrayList<ClassStuExcelTemplate>();
        XSSFWorkbook xssfWorkbook=null;
        try {
            xssfWorkbook = new XSSFWorkbook(is);
        } catch (IOException e1) {
            e1.printStackTrace();
            throw e1;
        }

        // Read the Sheet
        for (int numSheet = 0; numSheet < xssfWorkbook.getNumberOfSheets(); numSheet++) {
            XSSFSheet xssfSheet = xssfWorkbook.getSheetAt(numSheet);
            if (xssfSheet == null) {
            	
                continue;
            }

            // Read the Row
            for (int rowNum = firstRowNum; rowNum <= xssfSheet.getLastRowNum(); rowNum++) {
            	ClassStuExcelTemplate template=new ClassStuExcelTemplate();
                XSSFRow xssfRow = xssfSheet.getRow(rowNum);
                if (xssfRow != null) {
                	try{
                		template.setStuNum(xssfRow.getCell(1).getStringCellValue());
                	}catch(Exception e){
                		throw new RuntimeException("第"+(rowNum+1)+"行，学号有误，请检查后重新导入!");
                	}
                	try{
                		template.setName(xssfRow.getCell(2).getStringCellValue());
                	}catch(Exception e){
                		throw new RuntimeException("第"+(rowNum+1)+"行，姓名有误，请检查后重新导入!");
                	}
                	try{
                		// Errors in this overload name the field in the message rather than the
                		// column number, while still giving the 1-based row.
                		template.setPeaceTimeScore(xssfRow.getCell(3).getNumericCellValue());
                	}catch(Exception e){
                		throw new RuntimeException("第"+(rowNum+1)+"行，平时成绩有误，请检查后重新导入!");
                	}
                	try{
                		template.setExamScore(xssfRow.getCell(4).getNumericCellValue());
                	}catch(Exception e){
                		throw new RuntimeException("第"+(rowNum+1)+"行，考试成绩有误，请检查后重新导入!");
                	}
                	try{
                		template.setCourseScore(xssfRow.getCell(5).getNumericCellValue());
                	}catch(Exception e){
                		throw new RuntimeException("第"+(rowNum+1)+"行，总评成绩有误，请检查后重新导入!");
                	}
                	
                }
                // As in the other overload, a null row adds a template with no fields set.
                list.add(template);
            }
 
            break;
        }
        return list;
    }
    
}
