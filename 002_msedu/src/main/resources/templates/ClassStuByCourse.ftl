<html xmlns:o="urn:schemas-microsoft-com:office:office" xmlns:w="urn:schemas-microsoft-com:office:word">
<head><meta charset="UTF-8"><title>课程成绩单</title>
<style>table{border-collapse:collapse;width:100%}td,th{border:1px solid #000;padding:2px 4px;font-size:10.5pt}</style></head>
<body>
<h2 style="text-align:center">${crspName}课程成绩单</h2>
<p>班级：${className}　课程：${courseName}　学期：${termName}</p>
<p>平时成绩占比：${pingshi}%　期末成绩占比：${qimo}%</p>
<table>
<tr><th>序号</th><th>学号</th><th>姓名</th><th>平时成绩</th><th>考试成绩</th><th>总评成绩</th><th>序号</th><th>学号</th><th>姓名</th><th>平时成绩</th><th>考试成绩</th><th>总评成绩</th></tr>
<#list list as row>
<tr><td>${row.xuhao}</td><td>${row.stuNum}</td><td>${row.name}</td><td>${row.peaScore}</td><td>${row.examScore}</td><td>${row.courseScore}</td><td>${row.xuhao2}</td><td>${row.stuNum2}</td><td>${row.name2}</td><td>${row.peaScore2}</td><td>${row.examScore2}</td><td>${row.courseScore2}</td></tr>
</#list>
</table>
</body>
</html>
