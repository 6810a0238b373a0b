/*
 * REST endpoints under /workbench/term for creating, updating, deleting, reading, listing and
 * enabling terms. Writes go through TermService, and deletion also asks StuPlanService whether any
 * study plan uses the term. The end date is shifted by one day in both directions: add and update
 * store the entered date plus one day, while getTerm and listTerm subtract a day before replying,
 * so a form round trip adds the day only once. Term names must be unique, and at most one term may
 * be enabled at a time; both rules are enforced here rather than in the service.
 */
package com.norvarix.ms.edu.msedu.term.web;

import com.goldgov.kcloud.core.json.JsonErrorObject;
import com.goldgov.kcloud.core.json.JsonObject;
import com.goldgov.kcloud.core.json.JsonQueryObject;
import com.goldgov.kcloud.core.json.JsonSuccessObject;
import com.norvarix.ms.edu.msedu.Constants;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlanQuery;
import com.norvarix.ms.edu.msedu.stuplan.service.StuPlanService;
import com.norvarix.ms.edu.msedu.term.service.Term;
import com.norvarix.ms.edu.msedu.term.service.TermQuery;
import com.norvarix.ms.edu.msedu.term.service.TermService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@RestController
@RequestMapping("/workbench/term")
@Api(tags = "学期")
public class TermController{
	@Autowired
	private TermService termService;
	@Autowired
	private StuPlanService stuPlanService;
	
	@ApiOperation("新增学期")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "termID", value = "学期ID", paramType = "query"),
		@ApiImplicitParam(name = "termName", value = "学期名称", paramType = "query"),
		@ApiImplicitParam(name = "startDate", value = "开始日期", paramType = "query"),
		@ApiImplicitParam(name = "endDate", value = "结束日期", paramType = "query"),
		@ApiImplicitParam(name = "homeworkDeadline", value = "作业截止提交时间", paramType = "query"),
		@ApiImplicitParam(name = "createDate", value = "创建时间", paramType = "query"),
		@ApiImplicitParam(name = "createUser", value = "创建人", paramType = "query"),
		@ApiImplicitParam(name = "invalidDate", value = "失效时间", paramType = "query"),
		@ApiImplicitParam(name = "isEnable", value = "是否有效", paramType = "query"),
		@ApiImplicitParam(name = "state", value = "状态", paramType = "query")
	})
	@PostMapping
	public JsonObject<Object> addTerm(@ApiIgnore Term term,
			@RequestHeader(name = "authService.USERID") String userID){
		// The name search can return several rows, but only a term whose name is exactly equal
		// blocks the insert. The service trims the search text while the comparison uses the
		// untrimmed name, so a name entered as " A " searches for "A" yet is compared as " A ".
		Boolean flag=true;
		// 判断学期名称是否重复
		TermQuery query=new TermQuery();
		query.setSearchTermName(term.getTermName());
		List<Term> terms=termService.listTerm(query);
		for (Term t : terms) {
			if(t.getTermName().equals(term.getTermName())){
				flag=false;
				break;
			}
		}
		if(flag){
			Calendar c=Calendar.getInstance();
			c.setTime(term.getEndDate());
			// If the user enters day D as the last day, day D+1 is stored. Readers of getTerm or
			// listTerm see D again after they subtract one day.
			c.add(Calendar.DATE, 1);
			term.setEndDate(c.getTime());//将前端得到的结束时间加上一天
			
			// The server sets these three audit fields, replacing any values from the request.
			term.setCreateDate(new Date());
			term.setIsEnable(Constants.IS_ENABLE_Y); 	//默认新增就有效
			term.setCreateUser(userID);
			termService.addTerm(term);
			return new JsonSuccessObject(term);
		}else {
			return new JsonErrorObject("学期名称已存在,请重新输入");
		}
		
	}
	
	@ApiOperation("更新学期")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "termID", value = "学期ID", paramType = "query"),
		@ApiImplicitParam(name = "termName", value = "学期名称", paramType = "query"),
		@ApiImplicitParam(name = "startDate", value = "开始日期", paramType = "query"),
		@ApiImplicitParam(name = "endDate", value = "结束日期", paramType = "query"),
		@ApiImplicitParam(name = "homeworkDeadline", value = "作业截止提交时间", paramType = "query"),
		@ApiImplicitParam(name = "createDate", value = "创建时间", paramType = "query"),
		@ApiImplicitParam(name = "createUser", value = "创建人", paramType = "query"),
		@ApiImplicitParam(name = "invalidDate", value = "失效时间", paramType = "query"),
		@ApiImplicitParam(name = "isEnable", value = "是否有效", paramType = "query"),
		@ApiImplicitParam(name = "state", value = "状态", paramType = "query")
	})
	@PutMapping
	public JsonObject<Object> updateTerm (@ApiIgnore Term term){
		Boolean flag=true;
		// 判断学期名称是否重复
		TermQuery query=new TermQuery();
		query.setSearchTermName(term.getTermName());
		List<Term> terms=termService.listTerm(query);
		for (Term t : terms) {
			// A row with the same name counts as a clash only if it is a different term. This lets
			// a term be saved again under its own name.
			if(t.getTermName().equals(term.getTermName())&&!t.getTermID().equals(term.getTermID())){
				//如果有同名的学期，但是学期id不相同
				flag=false;
				break;
			}
		}
		if(flag){
			Calendar c=Calendar.getInstance();
			c.setTime(term.getEndDate());
			c.add(Calendar.DATE, 1);
			term.setEndDate(c.getTime());//将前端得到的结束时间加上一天
			
			termService.updateTerm(term);
			return new JsonSuccessObject(term);
		}else {
			return new JsonErrorObject("学期名称已存在,请重新输入");
		}
	}
	
	@ApiOperation("批量删除学期")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "ids", value = "学期ID", paramType = "query",allowMultiple=true)
	})
	@DeleteMapping
	public JsonObject<Object> deleteTerm (String [] ids){
		boolean flag=true;
		// If any single id already has a study plan, the whole batch is refused and no term is
		// deleted.
		for(String id:ids){
			StuPlanQuery query=new StuPlanQuery();
			query.setSearchTermID(id);
			if(stuPlanService.listStuPlan(query).size()!=0){
				flag=false;
				break;
			}
		}
		if(flag){
			termService.deleteTerm(ids);
			return JsonSuccessObject.SUCCESS;
		}else{
			return new JsonErrorObject("已有学习计划的学期不能删除");
				 
		}
	}
	
	@ApiOperation("根据学期ID查询学期信息")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "termID", value = "学期ID", paramType = "path")
	})
	@GetMapping("/{termID}")
	public JsonObject<Term> getTerm(@PathVariable("termID")String termID){

		// Takes off the day added on save, as listTerm does, so the form shows the date the user
		// entered and an update adds the day only once.
		Term term = termService.getTerm(termID);
		if (term != null && term.getEndDate() != null) {
			Calendar c = Calendar.getInstance();
			c.setTime(term.getEndDate());
			c.add(Calendar.DATE, -1);
			term.setEndDate(c.getTime());
		}
		return new JsonSuccessObject(term);
	}
	@GetMapping
	@ApiOperation("分页查询学期信息")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "searchTermName", value = "查询学期名称", paramType = "query") })
	public JsonQueryObject<Term> listTerm(@ApiIgnore TermQuery query){
		List<Term> list=termService.listTerm(query);
		//将时间减去一天
		Calendar c;
		// The reverse of the add and update shift. A stored D+1 is shown as D, so the list shows
		// the date the user entered.
		for (Term t : list) {
			c=Calendar.getInstance();
			c.setTime(t.getEndDate());
			c.add(Calendar.DATE, -1);
			t.setEndDate(c.getTime());
		}
		
		query.setResultList(list);
		return new JsonQueryObject(query);
	}
	
	@ApiOperation("更新学期状态")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "termID", value = "学期ID", paramType = "query"),
		@ApiImplicitParam(name = "state", value = "状态", paramType = "query")
	})
	@PutMapping("/updateTermState")
	public JsonObject<Object> updateTermState(String termID,Integer state){
		//启用判断
		if(state==Term.STATE_OK){
			//查询启用的学期
			TermQuery query=new TermQuery();
			// Enabling is refused while any term is already enabled, including the same term, so
			// enabling an enabled term also fails. Any other state value skips this check and is
			// written directly, which is how a term is disabled first.
			query.setSearchState(Term.STATE_OK); 
			List<Term> list=termService.listTerm(query);
			if(list!=null&&!list.isEmpty()){
				return new JsonErrorObject("启用失败，请先取消已活动的学期");
			}
		}
		//修改
		termService.updateTermState(termID, state);
		return new JsonSuccessObject("修改成功");
	}
	
	@GetMapping("/getTermListByPlan")
	@ApiOperation("查询学期列表(只查询当前活动的学期以及以后的)")
	public JsonObject<Object> getTermListByPlan(){
		// Returns the enabled term and every later term, or every term when none is enabled. The
		// end dates are returned as stored, without the one-day correction.
		return new JsonSuccessObject(termService.getTermListByPlan());
	}
}
