/*
 * Turns an uploaded .xls spreadsheet into a list of UserExcelTemplate records, one per data row.
 * readXls opens the workbook, walks the rows of the first sheet from the third row down and, for
 * each row, calls fzResult once per entry of resSXList. fzResult uses the column index both to
 * pick that column's rule (required, optional, or required and checked against a dictionary in
 * dictMap) and to find, in resSXList, the name of the field it sets by reflection. The first
 * invalid cell throws an Exception naming its one-based row and column, and that ends the whole
 * read.
 */
package com.norvarix.ms.edu.msedu.schoolstatus.utils;

import com.norvarix.ms.edu.msedu.schoolstatus.service.UserExcelTemplate;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.springframework.web.multipart.MultipartFile;

public class ExcelExportUtil {

	/**
	 * 读取excel文件
	 */
	public static List<UserExcelTemplate> readXls(MultipartFile file, Map<String, Map<String, String>> dictMap)
			throws Exception {
		// Rows are collected only in this local list, so an exception from any row means no
		// records are returned at all.
		List<UserExcelTemplate> res = new ArrayList<>();
		InputStream is = file.getInputStream();
		// HSSFWorkbook reads only the binary .xls format.
		HSSFWorkbook hssfWorkbook = new HSSFWorkbook(is);
		for (int numSheet = 0; numSheet < hssfWorkbook.getNumberOfSheets(); numSheet++) {
			HSSFSheet hssfSheet = hssfWorkbook.getSheetAt(numSheet);
			if (hssfSheet == null) {
				continue;
			}
			// Starting at index 2 leaves the first two rows unread; getLastRowNum is the
			// zero-based index of the last row, hence the inclusive bound.
			for (int rowNum = 2; rowNum <= hssfSheet.getLastRowNum(); rowNum++) {
				HSSFRow hssfRow = hssfSheet.getRow(rowNum);
				// A row without its first cell (such as a formatted blank line) is skipped.
				if (hssfRow != null && hssfRow.getCell(0) != null) {
					UserExcelTemplate result = new UserExcelTemplate();
					// Every column of the layout is read, so a required column after the row's
					// last filled cell is still reported as empty.
					for (int i = 0; i < resSXList.size(); i++) {
						fzResult(hssfRow, i, rowNum, result, dictMap);
					}
					res.add(result);

				}
			}
			// Only the first sheet is imported; any later sheets are ignored.
			break;
		}
		return res;
	}

	/**
	 * An entry's position is its spreadsheet column index and its text is the name of a field
	 * declared on UserExcelTemplate; the 27 entries set how many columns readXls reads per row.
	 */
	public static final List<String> resSXList = new ArrayList<String>() {
		{
			add("examNumber");
			add("syssdm");
			add("stuID");
			add("name");
			add("sex");
			add("birthday");
			add("idCard");
			add("political");
			add("nationality");
			add("schoolNumber");
			add("schoolName");
			add("majorNumber");
			add("majorName");
			add("fy");
			add("xsh");
			add("bh");
			add("majorLevel");
			add("schoolLength");
			add("learnModa");
			add("enrolDate");
			add("dqszj");
			add("schState");
			add("yjbysj");
			add("sx");
			add("sgsj");
			add("zp");
			add("cxsj");
		}
	};

	/**
	 * 批量装配数据
	 * 
	 * @param hssfRow
	 * @param i
	 * @param result
	 */
	public static UserExcelTemplate fzResult(HSSFRow hssfRow, int i, int rowNum, UserExcelTemplate result,
			Map<String, Map<String, String>> dictMap) throws Exception {
		// getCell gives null for a cell that was never written, and every case below checks for
		// that.
		HSSFCell cont = hssfRow.getCell(i);

		// Every index from 0 to 26 falls into exactly one group, and each non-throwing path
		// reaches a break, so no case runs into the next.
		switch (i) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 9:
		case 10:
		case 11:
		case 12:
		case 14:
		case 19:
		case 20:
		case 21:
		case 22:
			// Both a missing cell and one whose text is empty are rejected; e.g. rowNum 2 and i 6
			// give the message 第3行, 第7列不能为空.
			if (cont == null || "".equals(cont.toString())) {
				throw new Exception("第" + (rowNum + 1) + "行," + " 第" + (i + 1) + "列不能为空");
			} else {
				try {
					// getDeclaredField finds only fields declared on UserExcelTemplate itself; a
					// missing name or a field that cannot take a String ends in the 转换失败 message.
					Field field = result.getClass().getDeclaredField(resSXList.get(i));
					// 修改此字段的访问权限为公开的
					field.setAccessible(true);
					// 设置字段的值
					// The text the cell shows, so a number such as a student ID is not stored as 2.0230001E7
					field.set(result, new DataFormatter().formatCellValue(cont));
				} catch (Exception e) {
					throw new Exception("第" + (rowNum + 1) + "行," + " 第" + (i + 1) + "列转换失败");
				}
				break;
			}

		// 判断政治面貌
		case 7:
			if (cont == null || "".equals(cont.toString())) {
				throw new Exception("第" + (rowNum + 1) + "行," + " 第" + (i + 1) + "列不能为空");
			} else {
				// The dictionary lookup only validates the cell, and the raw cell text is what
				// gets stored; if dictMap has no POLITICAL entry the NullPointerException is
				// thrown outside the try and keeps no row or column text.
				String zzmStr = dictMap.get("POLITICAL").get(cont.toString());
				if (zzmStr == null) {
					throw new Exception("第" + (rowNum + 1) + "行,政治面貌与数据字典不匹配");
				}
				try {
					Field field = result.getClass().getDeclaredField(resSXList.get(i));
					// 修改此字段的访问权限为公开的
					field.setAccessible(true);
					// 设置字段的值
					field.set(result, cont.toString());
				} catch (Exception e) {
					throw new Exception("第" + (rowNum + 1) + "行," + " 第" + (i + 1) + "列转换失败");
				}
				break;
			}
		// 判断民族
		case 8:
			if (cont == null || "".equals(cont.toString())) {
				throw new Exception("第" + (rowNum + 1) + "行," + " 第" + (i + 1) + "列不能为空");
			} else {
				String mzStr = dictMap.get("NATIONALITY").get(cont.toString());
				if (mzStr == null) {
					throw new Exception("第" + (rowNum + 1) + "行,民族与数据字典不匹配");
				}
				try {
					Field field = result.getClass().getDeclaredField(resSXList.get(i));
					// 修改此字段的访问权限为公开的
					field.setAccessible(true);
					// 设置字段的值
					field.set(result, cont.toString());
				} catch (Exception e) {
					throw new Exception("第" + (rowNum + 1) + "行," + " 第" + (i + 1) + "列转换失败");
				}
				break;
			}
		// 判断给字段为<选填>项
		case 13:
		case 15:
		case 23:
		case 24:
		case 25:
		case 26:
			// A missing optional cell leaves the field at whatever UserExcelTemplate set, while a
			// present but blank cell stores the empty string.
			if (cont != null) {
				try {
					Field field = result.getClass().getDeclaredField(resSXList.get(i));
					// 修改此字段的访问权限为公开的
					field.setAccessible(true);
					// 设置字段的值
					field.set(result, new DataFormatter().formatCellValue(cont));
				} catch (Exception e) {
					throw new Exception("第" + (rowNum + 1) + "行," + " 第" + (i + 1) + "列转换失败");
				}
			}
			break;
		// 层次字段，需要与数据字典匹配,并且不允许为空
		case 16:
			if (cont == null || "".equals(cont.toString())) {
				throw new Exception("第" + (rowNum + 1) + "行," + " 第" + (i + 1) + "列不能为空");
			} else {
				// The same validate-then-store-raw-text pattern applies here and for columns 17
				// and 18, each with its own dictionary key.
				String cxStr = dictMap.get("MAJOR_LEVEL").get(cont.toString());
				if (cxStr == null) {
					throw new Exception("第" + (rowNum + 1) + "行,层次与数据字典不匹配");
				}
				try {
					Field field = result.getClass().getDeclaredField(resSXList.get(i));
					// 修改此字段的访问权限为公开的
					field.setAccessible(true);
					// 设置字段的值
					field.set(result, cont.toString());
				} catch (Exception e) {
					throw new Exception("第" + (rowNum + 1) + "行," + " 第" + (i + 1) + "列转换失败");
				}
				break;
			}
		case 17:
			if (cont == null || "".equals(cont.toString())) {
				throw new Exception("第" + (rowNum + 1) + "行," + " 第" + (i + 1) + "列不能为空");
			} else {
				String xzStr = dictMap.get("SCHOOL_LENGTH").get(cont.toString());
				if (xzStr == null) {
					throw new Exception("第" + (rowNum + 1) + "行,学制与数据字典不匹配");
				}
				try {
					Field field = result.getClass().getDeclaredField(resSXList.get(i));
					// 修改此字段的访问权限为公开的
					field.setAccessible(true);
					// 设置字段的值
					field.set(result, cont.toString());
				} catch (Exception e) {
					throw new Exception("第" + (rowNum + 1) + "行," + " 第" + (i + 1) + "列转换失败");
				}
				break;
			}
		case 18:
			if (cont == null || "".equals(cont.toString())) {
				throw new Exception("第" + (rowNum + 1) + "行," + " 第" + (i + 1) + "列不能为空");
			} else {
				String scnStr = dictMap.get("LEARN_MODA").get(cont.toString());
				if (scnStr == null) {
					throw new Exception("第" + (rowNum + 1) + "行,学制与数据字典不匹配");
				}
				try {
					Field field = result.getClass().getDeclaredField(resSXList.get(i));
					// 修改此字段的访问权限为公开的
					field.setAccessible(true);
					// 设置字段的值
					field.set(result, cont.toString());
				} catch (Exception e) {
					throw new Exception("第" + (rowNum + 1) + "行," + " 第" + (i + 1) + "列转换失败");
				}
				break;
			}
		}

		// This is the same object readXls passed in, already changed in place, so readXls does not
		// use the return value.
		return result;
	}
}
