/*
 * Serves read-only HTTP endpoints under /workbench/classStuInfo/test that answer with result sets
 * built from literals inside each handler, plus a standalone main that uses Apache POI on an .xls
 * workbook. Each query handler receives a ClassStuInfoQuery bound from request parameters and a
 * required scope header. It fills the query's result list, and in every handler but the first its
 * count, then returns the query inside a JsonQueryObject. The handlers share no state: every call
 * builds new lists and maps, so no response depends on an earlier call. listCourseArrangement
 * instead returns a JsonSuccessObject around a map, and main runs outside Spring without touching
 * the controller.
 */
package com.norvarix.ms.edu.msedu.classstuinfo.web;

import com.goldgov.kcloud.core.json.JsonObject;
import com.goldgov.kcloud.core.json.JsonQueryObject;
import com.goldgov.kcloud.core.json.JsonSuccessObject;
import com.norvarix.ms.edu.msedu.classstuinfo.service.ClassStuInfo;
import com.norvarix.ms.edu.msedu.classstuinfo.service.ClassStuInfoGroup;
import com.norvarix.ms.edu.msedu.classstuinfo.service.ClassStuInfoQuery;
import com.norvarix.ms.edu.msedu.classstuinfo.web.model.CourseArrangementModel;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.util.CellRangeAddress;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * Spring registers this as a REST controller, and every handler path below is relative to the
 * class-level mapping, so t2 answers at /workbench/classStuInfo/test/t2.
 */
@RestController
@RequestMapping("/workbench/classStuInfo/test")
@Api("成绩查询")
public class Test2Controller {




    @GetMapping
    @ApiOperation("分页查询成绩查询信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "searchYear", value = "查询学年", paramType = "query"),
            @ApiImplicitParam(name = "searchTermType", value = "查询学期", paramType = "query"),
            @ApiImplicitParam(name = "searchCourseName", value = "查询课程名称", paramType = "query"),
            @ApiImplicitParam(name = "searchClaName", value = "查询班级名称", paramType = "query"),
            @ApiImplicitParam(name = "searchName", value = "查询姓名", paramType = "query"),
            @ApiImplicitParam(name = "searchScoreBegin", value = "开始成绩", paramType = "query"),
            @ApiImplicitParam(name = "searchScoreEnd", value = "结束成绩", paramType = "query"),
            @ApiImplicitParam(name = "searchUserID", value = "用户ID", paramType = "query"),

    })
    public JsonQueryObject<ClassStuInfoGroup> listClassStuInfo(@ApiIgnore ClassStuInfoQuery<ClassStuInfoGroup> query,
                                                               @ApiParam(name="authService.SCOPECODE", value="当前用户管理范围", required=true) @RequestHeader(name = "authService.SCOPECODE") String scopeCode) {
        // An anonymous ArrayList subclass whose instance initializer runs the add calls right
        // after construction. It holds six rows, one for each student ID from 20190101 to
        // 20190106.
        List<ClassStuInfo> list1= new ArrayList<ClassStuInfo>(){
            {
                add(new ClassStuInfo("20190101", "陈一", 1, 1000, 60.0, 60.0, 60.0, "HAS_PASS_TRUE"));
                add(new ClassStuInfo("20190102", "陈二", 1, 2000, 70.0, 70.0, 70.0, "HAS_PASS_TRUE"));
                add(new ClassStuInfo("20190103", "陈三", 1, 3000, 80.0, 80.0, 80.0, "HAS_PASS_TRUE"));
                add(new ClassStuInfo("20190104", "陈四", 1, 4000, 90.0, 90.0, 90.0, "HAS_PASS_TRUE"));
                add(new ClassStuInfo("20190105", "陈五", 1, 5000, 99.0, 99.0, 99.0, "HAS_PASS_TRUE"));
                // The last row carries HAS_PASS_FALSE with 50.0 in the three double arguments and
                // 500 in the int before them. The other five carry HAS_PASS_TRUE with doubles from
                // 60.0 upward.
                add(new ClassStuInfo("20190106", "陈六", 1, 500, 50.0, 50.0, 50.0, "HAS_PASS_FALSE"));
            }
        };

        // Uses the same six student IDs as list1, and only the fifth argument differs. Each value
        // is 1.0 higher, so 60.0 becomes 61.0 and 99.0 becomes 100.0, while the sixth and seventh
        // stay equal to list1's.
        List<ClassStuInfo> list2= new ArrayList<ClassStuInfo>(){
            {
                add(new ClassStuInfo("20190101", "陈一", 1, 1000, 61.0, 60.0, 60.0, "HAS_PASS_TRUE"));
                add(new ClassStuInfo("20190102", "陈二", 1, 2000, 71.0, 70.0, 70.0, "HAS_PASS_TRUE"));
                add(new ClassStuInfo("20190103", "陈三", 1, 3000, 81.0, 80.0, 80.0, "HAS_PASS_TRUE"));
                add(new ClassStuInfo("20190104", "陈四", 1, 4000, 91.0, 90.0, 90.0, "HAS_PASS_TRUE"));
                add(new ClassStuInfo("20190105", "陈五", 1, 5000, 100.0, 99.0, 99.0, "HAS_PASS_TRUE"));
                add(new ClassStuInfo("20190106", "陈六", 1, 500, 51.0, 50.0, 50.0, "HAS_PASS_FALSE"));
            }
        };

        // Each group pairs a course title with its row list, so the response nests two levels
        // deep: groups, then the student rows inside each group.
        List<ClassStuInfoGroup> groups= new ArrayList<ClassStuInfoGroup>(){
            {
                add(new ClassStuInfoGroup("信息检索", list1));
                add(new ClassStuInfoGroup("大学计算机基础", list2));
            }
        };

        // Only the result list is set here, and no count is written into the query.
        query.setResultList(groups);
        // The same query instance that Spring bound from the request is returned inside the
        // wrapper.
        return new JsonQueryObject<>(query);
    }

    /**
     * Flat variant served at t2, where each result is a plain map rather than a typed row.
     */
    @GetMapping("t2")
    @ApiOperation("分页查询成绩查询信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "searchYear", value = "查询学年", paramType = "query"),
            @ApiImplicitParam(name = "searchTermType", value = "查询学期", paramType = "query"),
            @ApiImplicitParam(name = "searchCourseName", value = "查询课程名称", paramType = "query"),
            @ApiImplicitParam(name = "searchClaName", value = "查询班级名称", paramType = "query"),
            @ApiImplicitParam(name = "searchName", value = "查询姓名", paramType = "query"),
            @ApiImplicitParam(name = "searchScoreBegin", value = "开始成绩", paramType = "query"),
            @ApiImplicitParam(name = "searchScoreEnd", value = "结束成绩", paramType = "query"),
            @ApiImplicitParam(name = "searchUserID", value = "用户ID", paramType = "query"),

    })
    public JsonQueryObject<Map<String, Object>> t2(@ApiIgnore ClassStuInfoQuery<Map<String, Object>> query,
                                                  @ApiParam(name="authService.SCOPECODE", value="当前用户管理范围", required=true) @RequestHeader(name = "authService.SCOPECODE") String scopeCode) {
        // Each map is an anonymous HashMap subclass filled by its initializer. All four maps use
        // the same eight keys and differ only in className. stuNum is stored as a String, so it
        // serializes to JSON as a string, not a number.
        Map<String,Object> res = new HashMap<String,Object>(){
            {
                put("department","会计系");
                put("major","会计");
                put("level","专升本");
                put("term","第一学期");
                put("className","会计1班");
                put("courseName","高等数学");
                put("crspName","烟台函授站");
                put("stuNum","22");
            }
        };

        Map<String,Object> res1 = new HashMap<String,Object>(){
            {
                put("department","会计系");
                put("major","会计");
                put("level","专升本");
                put("term","第一学期");
                put("className","会计2班");
                put("courseName","高等数学");
                put("crspName","烟台函授站");
                put("stuNum","22");
            }
        };
        Map<String,Object> res2 = new HashMap<String,Object>(){
            {
                put("department","会计系");
                put("major","会计");
                put("level","专升本");
                put("term","第一学期");
                put("className","会计3班");
                put("courseName","高等数学");
                put("crspName","烟台函授站");
                put("stuNum","22");
            }
        };
        Map<String,Object> res3 = new HashMap<String,Object>(){
            {
                put("department","会计系");
                put("major","会计");
                put("level","专升本");
                put("term","第一学期");
                put("className","会计4班");
                put("courseName","高等数学");
                put("crspName","烟台函授站");
                put("stuNum","22");
            }
        };

        // The order of the adds fixes the response order, so the four maps appear in the order
        // they were created.
        List<Map<String, Object>> resList = new ArrayList<>();
        resList.add(res);
        resList.add(res1);
        resList.add(res2);
        resList.add(res3);
        query.setResultList(resList);
        // The count is read from the list after all four adds, so it is 4. Setting it before the
        // adds would report 0.
        query.setCount(resList.size());
        return new JsonQueryObject<>(query);
    }


    /**
     * Nested variant. Each class-level map keeps its students under the "children" key as a list
     * of maps, which gives a tree-shaped result.
     */
    @GetMapping("t3")
    @ApiOperation("分页查询成绩查询信息")
    @ApiImplicitParams({

    })
    public JsonQueryObject<Map<String, Object>> t3(@ApiIgnore ClassStuInfoQuery<Map<String, Object>> query,
                                                   @ApiParam(name="authService.SCOPECODE", value="当前用户管理范围", required=true) @RequestHeader(name = "authService.SCOPECODE") String scopeCode) {
        Map<String,Object> res = new HashMap<String,Object>(){
            {
                put("grade","大一");
                put("majorLevel","专升本");
                put("depName","公共基础类");
                put("majorTitle","会计1");
                put("termName","第一学期");
                put("clsName","会计1班");
                put("courseName","数据库应用");
                // The children value is an anonymous ArrayList of anonymous HashMaps whose scores
                // are all strings. This first record has one child entry.
                put("children",new ArrayList<Map<String,Object>>(){
                    {
                        add(new HashMap<String,Object>(){
                            {
                                put("stuId", "20190101");
                                put("name", "吴一");
                                put("peaceTimeScore", "60");
                                put("examScore", "70");
                                put("courseScore","66");
                                put("hasPass","HAS_PASS_TRUE");
                            }
                        });
                    }
                });
            }
        };

        Map<String,Object> res2 = new HashMap<String,Object>(){
            {
                put("grade","大一");
                put("majorLevel","专升本");
                put("depName","公共基础类");
                put("majorTitle","会计2");
                put("termName","第一学期");
                put("clsName","会计2班");
                put("courseName","数据库应用");
                // This record has two children, so the first record carries 1 child and this one
                // carries 2.
                put("children",new ArrayList<Map<String,Object>>(){
                    {
                        add(new HashMap<String,Object>(){
                            {
                                put("stuId", "20190101");
                                put("name", "吴一");
                                put("peaceTimeScore", "60");
                                put("examScore", "70");
                                put("courseScore","66");
                                put("hasPass","HAS_PASS_TRUE");
                            }
                        });
                        add(new HashMap<String,Object>(){
                            {
                                put("stuId", "20190101");
                                put("name", "吴一2");
                                put("peaceTimeScore", "61");
                                put("examScore", "71");
                                put("courseScore","61");
                                put("hasPass","HAS_PASS_TRUE");
                            }
                        });
                    }
                });
            }
        };


        List<Map<String, Object>> resList = new ArrayList<>();
        resList.add(res);
        resList.add(res2);
        query.setResultList(resList);
        // The count covers only top-level records, so it is 2 even though three child entries
        // exist in total.
        query.setCount(resList.size());
        return new JsonQueryObject<>(query);
    }


    /**
     * Returns four student records that differ in name and in auditState, which runs through the
     * strings "1" to "4".
     */
    @GetMapping("t4")
    @ApiOperation("分页查询成绩查询信息")
    @ApiImplicitParams({

    })
    public JsonQueryObject<Map<String, Object>> t4(@ApiIgnore ClassStuInfoQuery<Map<String, Object>> query,
                                                  @ApiParam(name="authService.SCOPECODE", value="当前用户管理范围", required=true) @RequestHeader(name = "authService.SCOPECODE") String scopeCode) {
        Map<String,Object> res = new HashMap<String,Object>(){
            {
                put("stuId","20190101");
                put("name","周一");
                put("grade","大一");
                put("term","第一学期");
                put("auditState","1");
            }
        };

        Map<String,Object> res2 = new HashMap<String,Object>(){
            {
                put("stuId","20190101");
                put("name","周二");
                put("grade","大一");
                put("term","第一学期");
                put("auditState","2");
            }
        };

        Map<String,Object> res3 = new HashMap<String,Object>(){
            {
                put("stuId","20190101");
                put("name","周三");
                put("grade","大一");
                put("term","第一学期");
                put("auditState","3");
            }
        };

        Map<String,Object> res4 = new HashMap<String,Object>(){
            {
                put("stuId","20190101");
                put("name","周四");
                put("grade","大一");
                put("term","第一学期");
                put("auditState","4");
            }
        };


        List<Map<String, Object>> resList = new ArrayList<>();
        resList.add(res);
        resList.add(res2);
        resList.add(res3);
        resList.add(res4);
        query.setResultList(resList);
        // The count is taken after the fourth add, so it is 4.
        query.setCount(resList.size());
        return new JsonQueryObject<>(query);
    }


    /**
     * Returns three records with name, gender and birthday. The birthday is a preformatted display
     * string, not a date type, so it serializes as plain text.
     */
    @GetMapping("t5")
    @ApiOperation("分页查询成绩查询信息")
    @ApiImplicitParams({

    })
    public JsonQueryObject<Map<String, Object>> t5(@ApiIgnore ClassStuInfoQuery<Map<String, Object>> query,
                                                   @ApiParam(name="authService.SCOPECODE", value="当前用户管理范围", required=true) @RequestHeader(name = "authService.SCOPECODE") String scopeCode) {
        Map<String,Object> res = new HashMap<String,Object>(){
            {
                put("name","张老师");
                put("gender", "男");
                put("birthday", "1966年5月10日");
            }
        };

        Map<String,Object> res2 = new HashMap<String,Object>(){
            {
                put("name","刘老师");
                put("gender", "男");
                put("birthday", "1986年7月10日");
            }
        };

        Map<String,Object> res3 = new HashMap<String,Object>(){
            {
                put("name","李老师");
                put("gender", "女");
                put("birthday", "1992年10月1日");
            }
        };

        List<Map<String, Object>> resList = new ArrayList<>();
        resList.add(res);
        resList.add(res2);
        resList.add(res3);
        query.setResultList(resList);
        query.setCount(resList.size());
        return new JsonQueryObject<>(query);
    }


    /**
     * Unlike the other handlers, this one binds no query object and reads no scope header, so a
     * call needs neither.
     */
    @GetMapping("/getWeekDayCourseArrangement")
    @ApiOperation("分页查询成绩查询信息")
    @ApiImplicitParams({

    })
    public JsonObject<Map<String, Object>> listCourseArrangement() {

        // Nothing is ever added to resultList, so every response holds an empty list under
        // courseArrangementModel.
        List<CourseArrangementModel> resultList = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("courseArrangementModel", resultList);
        // JsonSuccessObject wraps the map, so the payload carries one key instead of a paged query
        // result.
        return new JsonSuccessObject<>(map);
    }

    /**
     * A standalone entry point run outside the web application. It opens an existing .xls
     * workbook, merges a block of cells in memory and prints one cell.
     */
    public static void main(String[] args) {
        try {

            // POIFSFileSystem reads the OLE2 container that the HSSF (.xls) format uses. A missing
            // file or non-.xls content fails here with an IOException, which the catch below
            // handles.
            POIFSFileSystem fspoi = new POIFSFileSystem(new FileInputStream("d:\\demo1.xls"));
            HSSFWorkbook workbook = new HSSFWorkbook(fspoi);
            // getSheet matches by name and returns null when no sheet is called sheet1. The next
            // calls would then throw NullPointerException, which the IOException catch does not
            // handle.
            HSSFSheet sheet = workbook.getSheet("sheet1");

            // CellRangeAddress takes zero-based firstRow, lastRow, firstCol and lastCol. So (1, 2,
            // 1, 6) covers spreadsheet rows 2 to 3 and columns B to G, which is 2 × 6 = 12 cells.
            // The merge exists only in the in-memory workbook, since nothing writes it back.
            sheet.addMergedRegion(new CellRangeAddress(1, 2, 1, 6));
            // Row 0, cell 1 is the first row in column B. getRow returns null for a row that was
            // never created, which would make getCell throw. A missing cell comes back as null and
            // prints as "null".
            HSSFRow row = sheet.getRow(0);
            HSSFCell cell = row.getCell(1);
            System.out.println(cell);

        } catch (IOException e) {
            // Only the stack trace is printed, so main still returns normally after an I/O
            // failure.
            e.printStackTrace();
        }
    }

}
