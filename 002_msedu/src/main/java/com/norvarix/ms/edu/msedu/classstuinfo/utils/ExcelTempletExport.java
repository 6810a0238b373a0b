package com.norvarix.ms.edu.msedu.classstuinfo.utils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Fills an .xlsx template from the class path and writes it to the response.
 * <p>
 * In the first sheet a text cell {@code ${key}} takes the value of {@code key} from the data map.
 * A row with a cell {@code ${list.path}}, where {@code list} is a collection in the data map, is
 * repeated once per element, {@code path} being a (nested) property of the element. After the
 * path, {@code |value=text} pairs translate a value and a last {@code |text} is the text for any
 * other value. A cell that holds only one placeholder takes the value's type (numbers stay
 * numbers, null leaves the cell blank).
 */
public class ExcelTempletExport {

	private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{([^}]+)}");

	/**
	 * Fills the template with {@code list} as the repeated rows.
	 */
	public static void downloadExcel(String templet, List<?> list, String fileName, HttpServletResponse response)
			throws Exception {
		Map<String, Object> data = new HashMap<>();
		data.put("list", list);
		downloadExcel1(templet, data, fileName, response);
	}

	/**
	 * Fills the template with the values of {@code data}.
	 */
	public static void downloadExcel1(String templet, Map<String, Object> data, String fileName,
			HttpServletResponse response) throws Exception {
		try (InputStream in = ExcelTempletExport.class.getResourceAsStream(templet);
				Workbook workbook = new XSSFWorkbook(in)) {
			fill(workbook.getSheetAt(0), data);
			String name = URLEncoder.encode(fileName + ".xlsx", "UTF-8").replace("+", "%20");
			response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
			response.setHeader("Content-Disposition", "attachment; filename=\"" + name + "\"; filename*=UTF-8''" + name);
			OutputStream out = response.getOutputStream();
			workbook.write(out);
			out.flush();
		}
	}

	private static void fill(Sheet sheet, Map<String, Object> data) throws Exception {
		for (int r = sheet.getFirstRowNum(); r >= 0 && r <= sheet.getLastRowNum(); r++) {
			Row row = sheet.getRow(r);
			if (row == null) {
				continue;
			}
			String listName = listName(row, data);
			if (listName == null) {
				for (Cell cell : row) {
					fillCell(cell, data, null, null);
				}
				continue;
			}
			List<Object> values = new ArrayList<>((Collection<?>) data.get(listName));
			if (values.size() > 1 && r < sheet.getLastRowNum()) {
				sheet.shiftRows(r + 1, sheet.getLastRowNum(), values.size() - 1);
			}
			for (int i = values.size() - 1; i >= 0; i--) {
				Row target = i == 0 ? row : copyRow(sheet, row, r + i);
				for (Cell cell : target) {
					fillCell(cell, data, listName, values.get(i));
				}
			}
			if (values.isEmpty()) {
				for (Cell cell : row) {
					cell.setBlank();
				}
			}
			r += Math.max(values.size() - 1, 0);
		}
	}

	private static Row copyRow(Sheet sheet, Row from, int index) {
		Row to = sheet.createRow(index);
		to.setHeight(from.getHeight());
		for (Cell cell : from) {
			Cell copy = to.createCell(cell.getColumnIndex());
			copy.setCellStyle(cell.getCellStyle());
			if (cell.getCellType() == CellType.STRING) {
				copy.setCellValue(cell.getStringCellValue());
			}
		}
		return to;
	}

	private static String listName(Row row, Map<String, Object> data) {
		for (Cell cell : row) {
			if (cell.getCellType() != CellType.STRING) {
				continue;
			}
			Matcher m = PLACEHOLDER.matcher(cell.getStringCellValue());
			while (m.find()) {
				String expr = m.group(1);
				int dot = expr.indexOf('.');
				if (dot > 0 && data.get(expr.substring(0, dot)) instanceof Collection) {
					return expr.substring(0, dot);
				}
			}
		}
		return null;
	}

	private static void fillCell(Cell cell, Map<String, Object> data, String listName, Object item) {
		if (cell.getCellType() != CellType.STRING) {
			return;
		}
		String text = cell.getStringCellValue();
		Matcher m = PLACEHOLDER.matcher(text);
		if (m.matches()) {
			Object value = value(m.group(1), data, listName, item);
			// a fresh cell: an inline string of the template would otherwise keep its text
			cell.setBlank();
			if (value instanceof Number) {
				cell.setCellValue(((Number) value).doubleValue());
			} else if (value != null) {
				cell.setCellValue(value.toString());
			}
			return;
		}
		StringBuffer sb = new StringBuffer();
		m.reset();
		boolean found = false;
		while (m.find()) {
			found = true;
			Object value = value(m.group(1), data, listName, item);
			m.appendReplacement(sb, Matcher.quoteReplacement(value == null ? "" : value.toString()));
		}
		if (found) {
			m.appendTail(sb);
			cell.setBlank();
			cell.setCellValue(sb.toString());
		}
	}

	private static Object value(String expr, Map<String, Object> data, String listName, Object item) {
		String[] parts = expr.split("\\|");
		String path = parts[0].trim();
		Object value;
		if (listName != null && path.startsWith(listName + ".")) {
			value = property(item, path.substring(listName.length() + 1));
		} else {
			value = data.get(path);
		}
		if (parts.length == 1) {
			return value;
		}
		String other = null;
		for (int i = 1; i < parts.length; i++) {
			int eq = parts[i].indexOf('=');
			if (eq < 0) {
				other = parts[i];
			} else if (value != null && parts[i].substring(0, eq).equals(String.valueOf(value))) {
				return parts[i].substring(eq + 1);
			}
		}
		return other != null ? other : value;
	}

	private static Object property(Object item, String path) {
		if (item == null) {
			return null;
		}
		try {
			if (item instanceof Map) {
				return ((Map<?, ?>) item).get(path);
			}
			return PropertyUtils.getNestedProperty(item, path);
		} catch (Exception e) {
			// a null step in a nested path gives no value
			return null;
		}
	}
}
