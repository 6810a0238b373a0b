/*
 * Custom cell rule for spreadsheet import that turns a cell's text into a dictionary code through
 * DictCacheHelper.getDictCode. A blank cell gives null, and text with no matching code gives an
 * empty string, so callers can tell a missing cell from an unmatched one.
 */
package com.norvarix.ms.edu.msedu.schoolstatus.service;

import com.norvarix.ms.api.dict.DictCacheHelper;
import com.norvarix.ms.api.excel.rule.CellResolveRule;

import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;

public class DictCellResolveRule implements CellResolveRule {

    @Override
    public Map<String, String> items() {
        return null;
    }

    @Override
    public boolean custom() {
        return true;
    }

    @Override
    public Object doParse(String name, Cell cell) {
        String typeCode = "";
        switch (name) {
            case "political":break;
        }
        String value = cell.getStringCellValue();
        if(value == null || "".equals(value)){
            return null;
        }
        String dictCode = DictCacheHelper.getDictCode(typeCode,value);
        if(dictCode == null || "".equals(dictCode)){
            return "";
        }
        return dictCode;
    }
}
