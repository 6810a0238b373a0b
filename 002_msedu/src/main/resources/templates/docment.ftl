<html xmlns:o="urn:schemas-microsoft-com:office:office" xmlns:w="urn:schemas-microsoft-com:office:word">
<head>
<meta http-equiv="Content-Type" content="text/html; charset=utf-8">
<title>教学计划</title>
<style>table{border-collapse:collapse}td,th{border:1px solid #000;padding:2px 4px;text-align:center}</style>
</head>
<body>
<#assign first = plans[0]>
<h2 style="text-align:center">${first.departmentName} ${first.majorTitle} ${first.majorLevel} 教学计划</h2>
<table>
<tr><th rowspan="2">课程类别</th><th rowspan="2">序号</th><th rowspan="2">课程名称</th><th rowspan="2">考核方式</th><th rowspan="2">学分</th><th rowspan="2">总学时</th><th rowspan="2">理论</th><th rowspan="2">实践</th><#list schoolYear as year><th colspan="2">${year}</th></#list></tr>
<tr><#list schoolYear as year><th>第1学期</th><th>第2学期</th></#list></tr>
<#list plans as plan>
<#if plan.eduCourseID == "小计" || plan.eduCourseID == "合计">
<tr><td>${plan.courseType}</td><td colspan="4">${plan.eduCourseID}</td><td>${plan.teachHour + plan.practiceHour}</td><td>${plan.teachHour}</td><td>${plan.practiceHour}</td><#list 1..schoolTerm*2 as term><td></td></#list></tr>
<#else>
<tr><td>${plan.courseType}</td><td>${plan.courseOrderNum}</td><td>${plan.courseName}</td><td><#if plan.examMode == "BIS_CHECK_1">考试<#elseif plan.examMode == "BIS_CHECK_2">考查<#else>${plan.examMode}</#if></td><td>${plan.termCredit}</td><td>${(plan.teachHour!0) + (plan.practiceHour!0)}</td><td>${plan.teachHour}</td><td>${plan.practiceHour}</td><#list 1..schoolTerm*2 as term><td><#if term == plan.schoolTerm>${(plan.teachHour!0) + (plan.practiceHour!0)}</#if></td></#list></tr>
</#if>
</#list>
<tr><td colspan="8">学期学时</td><#list termmark as mark><td>${mark}</td></#list><#if termmark?size lt schoolTerm*2><#list termmark?size+1..schoolTerm*2 as term><td></td></#list></#if></tr>
</table>
</body>
</html>
