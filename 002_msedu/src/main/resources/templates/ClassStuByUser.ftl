<html xmlns:o="urn:schemas-microsoft-com:office:office" xmlns:w="urn:schemas-microsoft-com:office:word">
<head><meta charset="UTF-8"><title>成绩单</title>
<style>table{border-collapse:collapse;width:100%}td,th{border:1px solid #000;padding:2px 4px;font-size:10.5pt}</style></head>
<body>
<h2 style="text-align:center">学生成绩单</h2>
<p>学号：${stuNum}　姓名：${name}　专业：${majorName}</p>
<table>
<tr><th>学期</th><th>课程名称</th><th>学时</th><th>成绩</th><th>学期</th><th>课程名称</th><th>学时</th><th>成绩</th></tr>
<#list list as row>
<tr><td>${row.xueqi}</td><td>${row.courseName}</td><td>${row.learnHour}</td><td>${row.grade}</td><td>${row.xueqi2}</td><td>${row.courseName2}</td><td>${row.learnHour2}</td><td>${row.grade2}</td></tr>
</#list>
<tr><td colspan="2">毕业设计（论文）题目</td><td colspan="6">${timu}</td></tr>
<tr><td colspan="2">指导教师</td><td colspan="2">${teacherName}</td><td colspan="2">毕业设计成绩</td><td colspan="2">${bishechengji}</td></tr>
</table>
<p style="text-align:right">${createDate}</p>
</body>
</html>
