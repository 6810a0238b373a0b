/*
 * Maps each column of a gt_ea_user row to a field for MyBatis-Plus. Lombok's @Data generates
 * accessors, equals, hashCode and toString, and @Accessors(chain = true) makes every setter return
 * this. A record can therefore be built in one expression, such as new
 * User().setName(n).setGender(g). Both a no-argument and an all-field constructor exist, so an
 * instance can be created empty and then filled.
 */
package com.norvarix.ms.edu.msedu.newedu.user.service;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 学生 (student personal data): one row of gt_ea_user, the table the old GtEaUser also maps.
 * The key is the platform (ms-ouser) user id, which SchStatus.userId refers to.
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
@TableName("gt_ea_user")
public class User implements Serializable {

    /**
     * Fixed because the class is Serializable; changing it makes instances serialized earlier
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * USER_ID is the primary key, and MyBatis-Plus uses this field in its by-id selects, updates
     * and deletes.
     */
    @TableId("USER_ID")
    private String userId;
    @TableField("NAME")
    private String name;
    /**
     * Integer fields such as this one are boxed, so a NULL column reads as null rather than 0.
     */
    @TableField("GENDER")
    private Integer gender;
    /**
     * Held as a date-time, while JOB_DATE and GRADUATE_TIME below map to dates without a time
     * part.
     */
    @TableField("BIRTHDAY")
    private LocalDateTime birthday;
    @TableField("NATIONALITY")
    private String nationality;
    @TableField("MOBILE_NUMBER")
    private String mobileNumber;
    @TableField("POSITION")
    private String position;
    @TableField("POSITION_CLASS")
    private String positionClass;
    @TableField("USER_ADMIN_CAT")
    private String userAdminCat;
    @TableField("NICK_NAME")
    private String nickName;
    @TableField("HEAD_IMG")
    private String headImg;
    @TableField("TELPHONE")
    private String telphone;
    @TableField("EMAIL")
    private String email;
    @TableField("ID_CARD")
    private String idCard;
    @TableField("COMPANY")
    private String company;
    @TableField("PROFESSION")
    private String profession;
    @TableField("INDUSTRY")
    private String industry;
    @TableField("POLITICAL")
    private String political;
    @TableField("BORN_PLACE")
    private String bornPlace;
    @TableField("PROFESSIONAL_TITLES")
    private String professionalTitles;
    @TableField("EMP_NUM")
    private String empNum;
    @TableField("EDUCATION")
    private String education;
    @TableField("JOB_DATE")
    private LocalDate jobDate;
    @TableField("IS_CHECK")
    private Integer isCheck;
    @TableField("SYNC_CODE")
    private String syncCode;
    @TableField("IS_ENABLE")
    private Integer isEnable;
    @TableField("CREATE_DATE")
    private LocalDateTime createDate;
    @TableField("CREATE_USER")
    private String createUser;
    @TableField("REGISTERED_RESIDENCE")
    private String registeredResidence;
    @TableField("HOME_ADDRESS")
    private String homeAddress;
    @TableField("HOMETOWN")
    private String hometown;
    @TableField("GRADUATE_SCHOOL")
    private String graduateSchool;
    @TableField("COLLEGE_MAJOR")
    private String collegeMajor;
    @TableField("GRADUATE_TIME")
    private LocalDate graduateTime;
    @TableField("CREDENTIALS_PHOTO")
    private String credentialsPhoto;
}
