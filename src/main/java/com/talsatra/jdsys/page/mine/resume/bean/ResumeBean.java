/*
 * Holds a full resume: base info as raw codes with server-given display texts beside them, plus
 * four lists of entries. Setters exist only for the base fields a form can change: name, photo,
 * sex, dates, regions, contact details, work state, self appraisal, id and userId. The *Text
 * fields, age, workYear, position, companyName, educationText and the lists are read-only here,
 * and the entry types are read-only too. The object and every entry type are Serializable, so it
 * can pass whole through Java serialization.
 */
package com.talsatra.jdsys.page.mine.resume.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A resume (resumeToken/main/getResume, getByUserId, resume/getResume/{userId}; sent back whole by
 * resumeToken/main/update): base info, the *Text fields the server derives, and its four lists.
 */
public class ResumeBean implements Serializable {
    /**
     * Id of this resume, kept separate from userId.
     */
    private String id;
    private String name;
    /**
     * Has a setter but no getter in this class.
     */
    private String userId;
    private String image;
    private String sex;
    /**
     * Each *Text field pairs with the code field before it, for example sex with sexText. Setting
     * a code does not update its text, which keeps the old value until the object is filled again.
     */
    private String sexText;
    private String birthday;
    /**
     * Dates are kept as plain strings with no parsing or checks here; a setter stores whatever
     * text it is given.
     */
    private String workTime;
    /**
     * age and workYear have getters only, so they change only when the object is filled again, not
     * when birthday or workTime are set.
     */
    private String age;
    private String workYear;
    /**
     * Household and residence each keep a province code and a city code. Each setter stores one
     * field alone, and nothing here ties the city to the province.
     */
    private String householdProvince;
    private String householdProvinceText;
    private String householdCity;
    private String householdCityText;
    private String residenceProvince;
    private String residenceProvinceText;
    private String residenceCity;
    private String residenceCityText;
    private String phone;
    private String email;
    /**
     * isWork is a code, and isWorkText is its label.
     */
    private String isWork;
    private String isWorkText;
    /**
     * Free text, stored exactly as given.
     */
    private String myAppraise;
    /**
     * position, companyName and educationText are read-only summary fields, separate from the
     * entries in the lists below.
     */
    private String position;
    private String companyName;
    private String educationText;
    /**
     * The four list getters return the held lists themselves, not copies, so adding to or removing
     * from them changes this resume. Each list may be null when absent.
     */
    private List<EducationListBean> educationList;
    private List<WorkListBean> workList;
    private List<JobListBean> jobList;
    private List<ProjectListBean> projectList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The only access to userId in this class.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Stores the code only; getSexText still returns the text for the previous code.
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSexText() {
        return sexText;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getAge() {
        return age;
    }

    public String getWorkYear() {
        return workYear;
    }

    public String getHouseholdProvince() {
        return householdProvince;
    }

    /**
     * Changing the household province leaves householdCity and both household *Text fields as they
     * were.
     */
    public void setHouseholdProvince(String householdProvince) {
        this.householdProvince = householdProvince;
    }

    public String getHouseholdProvinceText() {
        return householdProvinceText;
    }

    public String getHouseholdCity() {
        return householdCity;
    }

    public void setHouseholdCity(String householdCity) {
        this.householdCity = householdCity;
    }

    public String getHouseholdCityText() {
        return householdCityText;
    }

    public String getResidenceProvince() {
        return residenceProvince;
    }

    /**
     * Same as for household: the residence city and the texts are not touched.
     */
    public void setResidenceProvince(String residenceProvince) {
        this.residenceProvince = residenceProvince;
    }

    public String getResidenceProvinceText() {
        return residenceProvinceText;
    }

    public String getResidenceCity() {
        return residenceCity;
    }

    public void setResidenceCity(String residenceCity) {
        this.residenceCity = residenceCity;
    }

    public String getResidenceCityText() {
        return residenceCityText;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIsWork() {
        return isWork;
    }

    public void setIsWork(String isWork) {
        this.isWork = isWork;
    }

    public String getIsWorkText() {
        return isWorkText;
    }

    public String getMyAppraise() {
        return myAppraise;
    }

    public void setMyAppraise(String myAppraise) {
        this.myAppraise = myAppraise;
    }

    public String getPosition() {
        return position;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getEducationText() {
        return educationText;
    }

    /**
     * Returns the held list, so ResumeEduAdapter built on it sees the same entries.
     */
    public List<EducationListBean> getEducationList() {
        return educationList;
    }

    public List<WorkListBean> getWorkList() {
        return workList;
    }

    public List<JobListBean> getJobList() {
        return jobList;
    }

    public List<ProjectListBean> getProjectList() {
        return projectList;
    }

    /** An education entry. */
    public static class EducationListBean implements Serializable {
        /**
         * Entry id; universityId is the code whose display name is universityName.
         */
        private String id;
        private String universityId;
        private String universityName;
        /**
         * education is the code; educationText is what ResumeEduAdapter shows.
         */
        private String education;
        private String educationText;
        private String isUnified;
        /**
         * isUnified and isDegree are kept as text codes, not booleans.
         */
        private String isDegree;
        private String schoolStart;
        private String schoolEnd;
        private String major;

        public String getId() {
            return id;
        }

        public String getUniversityId() {
            return universityId;
        }

        public String getUniversityName() {
            return universityName;
        }

        public String getEducation() {
            return education;
        }

        public String getEducationText() {
            return educationText;
        }

        public String getIsUnified() {
            return isUnified;
        }

        public String getIsDegree() {
            return isDegree;
        }

        public String getSchoolStart() {
            return schoolStart;
        }

        public String getSchoolEnd() {
            return schoolEnd;
        }

        public String getMajor() {
            return major;
        }
    }

    /** A work entry. */
    public static class WorkListBean implements Serializable {
        /**
         * Work entry; industryId is the code behind industryText, which is the part
         * ResumeWorkAdapter shows.
         */
        private String id;
        private String companyName;
        private String industryId;
        private String industryText;
        private String position;
        private String workStart;
        private String workEnd;
        /**
         * salary and description are carried but not shown by ResumeWorkAdapter.
         */
        private String salary;
        private String description;

        public String getId() {
            return id;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getIndustryId() {
            return industryId;
        }

        public String getIndustryText() {
            return industryText;
        }

        public String getPosition() {
            return position;
        }

        public String getWorkStart() {
            return workStart;
        }

        public String getWorkEnd() {
            return workEnd;
        }

        public String getSalary() {
            return salary;
        }

        public String getDescription() {
            return description;
        }
    }

    /** A job wish. */
    public static class JobListBean implements Serializable {
        /**
         * Job wish; industry, province and city each come as a code plus a text, and
         * ResumeJobAdapter shows only the texts.
         */
        private String id;
        private String industryId;
        private String industryText;
        private String position;
        private String province;
        private String provinceText;
        private String city;
        private String cityText;
        /**
         * Salary bounds are plain strings that ResumeJobAdapter shows as "start - end".
         */
        private String salaryStart;
        private String salaryEnd;

        public String getId() {
            return id;
        }

        public String getIndustryId() {
            return industryId;
        }

        public String getIndustryText() {
            return industryText;
        }

        public String getPosition() {
            return position;
        }

        public String getProvince() {
            return province;
        }

        public String getProvinceText() {
            return provinceText;
        }

        public String getCity() {
            return city;
        }

        public String getCityText() {
            return cityText;
        }

        public String getSalaryStart() {
            return salaryStart;
        }

        public String getSalaryEnd() {
            return salaryEnd;
        }
    }

    /** A project entry. */
    public static class ProjectListBean implements Serializable {
        /**
         * Project entry; ResumeProjectAdapter joins projectStart and projectEnd with " - ".
         */
        private String id;
        private String projectName;
        private String projectStart;
        private String projectEnd;
        private String description;

        public String getId() {
            return id;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectStart() {
            return projectStart;
        }

        public String getProjectEnd() {
            return projectEnd;
        }

        public String getDescription() {
            return description;
        }
    }
}
