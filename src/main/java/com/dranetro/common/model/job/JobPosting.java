package com.dranetro.common.model.job;

import com.dranetro.gsimobilewslib.util.HtmlUtils;
import com.dranetro.common.utils.comparators.LengthComparator;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JobPosting {

	protected String suppressionStatus = "Suppressed";
	
	/** A constant for use with imagePathPrefix **/
    public static final int IMAGE_TYPE_ANDROID_ASSET = 1;
    /** A constant for use with imagePathPrefix **/
    public static final int IMAGE_TYPE_ANDROID_DRAWABLE = 2;
    /** Controls the amount of highlight classes **/
    protected int maxHighlights = 10;
	
	/** Key properties */
	/** Keyword match mode of the search: A (all terms), O (any term) or E (exact phrase) **/
	protected transient String andOrExact;
	/**
	 * Display fields start empty rather than null. status, searchKeyword and suppressed start null
	 * and need a check before use.
	 */
	protected transient String source = ""; // Source
	protected transient String jobId = ""; // Job ID
	protected transient String postDate = ""; // Post date
	protected transient String displayId = ""; // Job ID
	protected transient String jobTitle = ""; // Job title
	protected transient String employer = ""; // Employer
	protected transient String city = ""; // City
	protected transient String state = ""; // State
	protected transient String zip = ""; // Zip
	/**
	 * Kept as text and parsed only in toLatLng. A blank or non-numeric value gives no map point.
	 */
	protected transient String latitude = ""; // Latitude
	protected transient String longitude = ""; // Longitude
	protected transient float minSalary = 0f;
	protected transient float maxSalary = 0f;
	protected transient String salaryUnit = ""; // Salary unit
	protected transient int positions = 0; // Number of positions
	protected transient String onetCode = ""; // O*NET code
	protected transient String status = null; // Status
	protected transient int keywordRank = 0; // Rank for keywords
	protected transient String searchKeyword = null; // Keyword used to search
	/**
	 * When null, highlightSearchTerms returns its input unchanged.
	 */
	protected transient String keywords = ""; // Search keywords used for highlighting
	/**
	 * Boxed so that null can mean never set, apart from true and false.
	 */
	protected transient Boolean suppressed = null; 

	/** The properties below are deserialized from the backend; their serialized names must match it. **/
	/** Description of the source, populated by backend **/
	@SerializedName("SourceDescription")
	protected String sourceDescription = null;
	@SerializedName("ApplyUrl")
	protected String applyUrl = null; // Apply URL
	@SerializedName("CloseDate")
	protected String closeDate = null; // Close Date
	@SerializedName("JobDescription")
	protected String jobDescription = null; // Job Desc
	@SerializedName("AdditionalInfo")
	protected String additionalInfo = null; // Additional Information
	@SerializedName("Address1")
	protected String address1 = null; // Address
	@SerializedName("ContactName")
	protected String contactName = null; // Contact name
	@SerializedName("ContactEmail")
	protected String contactEmail = null; // Contact email
	@SerializedName("PhoneNumber")
	protected String phoneNumber = null; // Phone number
	@SerializedName("SicCode")
	protected String sicCode = null; // SIC code
	@SerializedName("JobCategory")
	protected String jobCategory = null; // Job category
	@SerializedName("AffirmPlan")
	protected boolean affirmPlan = false; // Affirmation Plan
	@SerializedName("Arra")
	protected boolean arra = false; // Arra status
	@SerializedName("Skills")
	protected boolean skills = false;
	@SerializedName("SkillsDescription")
	protected String skillsDescription = null; // Skill Description
	@SerializedName("HoursType")
	protected String hoursType = null; // Hours type
	@SerializedName("Hiring")
	protected String hiring = null; // Hiring Process
	@SerializedName("HiringOther")
	protected String hiringOther = null; // Hiring Process (other)
	@SerializedName("SkillTest")
	protected String skillTest = null; // Skill Test
	@SerializedName("Testing")
	protected String testing = null; // Testing
	@SerializedName("TestingDescription")
	protected String testingDescription = null; // Skill Test Description
	@SerializedName("PayComments")
	protected String payComments = null; // Pay/Salary Description
	@SerializedName("SupplementSalary")
	protected boolean supplementSalary = false; // Supplemental Salary Y/N
	@SerializedName("SupplementSalaryDescription")
	protected String supplementSalaryDescription = null; // Supplemental Salary
	@SerializedName("Benefits")
	protected String benefits = null; // Benefits
	@SerializedName("BenefitsDescription")
	protected String benefitsDescription = null; // Benefits Description
	@SerializedName("VeteranPreference")
	protected boolean veteranPreference = false; // Veteran preference
	@SerializedName("EducationCode")
	protected String educationCode = null; // Education code
	@SerializedName("EducationDescription")
	protected String educationDescription = null; // Education Description
	@SerializedName("MonthsOfExperience")
	protected String monthsOfExperience = null; // Months of experience
	@SerializedName("MinimumAge")
	protected int minimumAge = 0; // Minimum Age
	@SerializedName("MinimumAgeReason")
	protected String minimumAgeReason = null; // Minimum Age Reason
	@SerializedName("DriversLicenseRequired")
	protected String driversLicenseRequired = ""; // Drivers License Requirement
	@SerializedName("DriversLicenseType")
	protected String driversLicenseType = ""; // Drivers License Type
	@SerializedName("DriversLicenseCertification")
	protected String driversLicenseCertification = null; // Drivers License Certification
	@SerializedName("SecurityClearanceLevel")
	protected int securityClearanceLevel = 0; // Required Security Clearance Level code
	@SerializedName("SecurityClearanceLevelDescription")
	protected String securityClearanceLevelDescription = null; // Security Clearance Level Description
	@SerializedName("TypingSpeed")
	protected int typingSpeed = 0; // Typing speed
	@SerializedName("TypingSpeedDescription")
	protected String typingSpeedDescription = null; // Typing Speed
	@SerializedName("LanguageRequirements")
	protected int languageRequirements = 0; // Language requirement code
	@SerializedName("LanguageRequirementsDescription")
	protected String languageRequirementsDescription = null; // Language Requirements
	@SerializedName("FullOrPartTime")
	protected int fullOrPartTime = 0; // Full or part-time employment
	@SerializedName("FullOrPartTimeDescription")
	protected String fullOrPartTimeDescription = null; // Full or part-time employment description
	@SerializedName("HoursPerWeek")
	protected int hoursPerWeek = 0; // Hours per week
	@SerializedName("SpecialCategory")
	protected String specialCategory = null; // Special job category code
	@SerializedName("PublicTransit")
	protected boolean publicTransit = false; // Accessible by public transit
	@SerializedName("GreenJob")
	protected boolean greenJob = false; // Green jobs
	@SerializedName("JobType")
	protected String jobType = null; // Job type
	@SerializedName("JobTypeCode")
	protected String jobTypeCode = null; // Job type code
	@SerializedName("JobShift")
	protected String jobShift = null; // Job shift code
	@SerializedName("ShiftDescription")
	protected String shiftDescription = null; // Other shift (description)
	@SerializedName("Telework")
	protected boolean telework = false; // Is telework allowed?
	@SerializedName("Duration")
	protected String duration = null; // Duration
	@SerializedName("DurationDescription")
	protected String durationDescription = null; // Duration description
	@SerializedName("SourceSite")
	protected String sourceSite = ""; // Source site
	
	
	public Boolean getSuppressed () {
		return this.suppressed;
	}
	public void setMinSalary(float fMinSalary) {
		this.minSalary = fMinSalary;
	}
	public void setPositions(int iPositions) {
		this.positions = iPositions;
	}
	public void setSuppressed (Boolean bFlag) {
		// Null means the flag was never set.
		this.suppressed = bFlag;
	}
	public void setDisplayId (String displayId) {
		this.displayId = displayId;
	}
	/** Whether any requirement field is filled */
	protected boolean hasRequirements (String strSkillTest, String strTestDescription) {
		// A language requirement counts only when its description is present and its code is
		// positive. The skill test strings count when they are non-blank after trimming. The
		// trailing false only closes the chain.
		return (
			(this.monthsOfExperience != null ? 							// Months XP
				(hasText(this.monthsOfExperience.trim()) &&
				!this.monthsOfExperience.equalsIgnoreCase("0") &&
				!this.monthsOfExperience.equalsIgnoreCase("00") &&
				(this.monthsOfExperience.length() < 3)) : false) ||
			this.minimumAge > 0 ||										// Minimum Age
			this.securityClearanceLevel > 0 ||							// Security Clearance Level
			this.typingSpeed > 0 ||										// Typing speed
			(this.languageRequirementsDescription != null ? 				// we need both a language and a skill level
				(this.languageRequirements > 0) : false) ||
			(strSkillTest != null ? !"".equals(strSkillTest.trim()) : false) ||	// Skills test
			(strTestDescription != null ? !"".equals(strTestDescription.trim()) : false) ||	// Skills description
			false);
	}
	
	/** Helper method for string list processing */
	protected boolean containsIgnoreCase (List<String> list, String str) {
		// A null list gives false. A null str never matches.
		boolean bFound = false;
		if (list != null) {
			Iterator<String> listIt = list.iterator();
			while (listIt.hasNext()) {
				String listStr = listIt.next();
				if (listStr.equalsIgnoreCase(str)) {
					bFound = true;
					break;
				}
			}
		}
		return (bFound);
	}
	/** Helper method for compiled search terms comparison */
	protected boolean containsAllTerms (String[] words, String content) {
		// Null or empty words, or null content, give false. Null entries in words are skipped.
		// Matching is by substring, ignoring case, so words "nurse" and "night" both match "Night
		// shift nurses".
		boolean bFullMatch = false;
		if (words != null && words.length != 0 && content != null) {
			bFullMatch = true;
			for (String word : words) {
				if (word != null && !content.toLowerCase().contains(word.toLowerCase())) {
					bFullMatch = false;
					break;
				}
			}
		}
		return (bFullMatch);
	}
	/** Match a found term to its CSS highlight class */
	protected String highlightClassFor(String[] words, String content) {
		String strClass = "highlight0";
		// The class number is the index of the first term equal to content, ignoring case. It
		// wraps to 0 from maxHighlights on: with 10 classes, index 3 gives "highlight3" and index
		// 12 gives "highlight0". With no equal term the index is words.length, wrapped the same
		// way.
		if (words != null && words.length != 0 && content != null) {
			int i;
			for (i = 0; i < words.length; i++) {
				if (content.equalsIgnoreCase(words[i])) {
					break;
				}
			}
			strClass = "highlight" + (i > (maxHighlights - 1) ? 0 : i);
		}
		return (strClass);
	}
	/** Common method to split search into unique, sorted terms */
	protected String[] splitSearchTerms(String strAndOrExact, String strSearchText, int maxHighlights) {
		String[] aryTerms = null;
		// Null match mode or blank search text gives null, as does any mode other than E, A and
		// O.
		if (strAndOrExact != null && strSearchText != null && !(strSearchText.trim().length() == 0)) {
			if ("E".equals(strAndOrExact)) {
				// Mode E highlights the whole search text as one phrase.
				aryTerms = new String[] {strSearchText};
			} else if ("A".equals(strAndOrExact) || "O".equals(strAndOrExact)) {
				// Make sure we have something to show
				List<String> listTerms = new ArrayList<String>();
				// Splits on single spaces into at most maxHighlights pieces, and the last piece
				// keeps the rest of the text. With a limit of 2, "java web dev" gives "java" and
				// "web dev".
				String[] terms = strSearchText.split(" ", maxHighlights);
				for (String term : terms) {
					// Duplicates are dropped ignoring case, and the first spelling seen is kept.
					if (!containsIgnoreCase(listTerms, term)) {
						listTerms.add(term);
					}
				}
				if (listTerms.size() > 0) {
			        // This order becomes both the regex alternation order and the class index used
			        // in highlightClassFor.
			        Collections.sort(listTerms, new LengthComparator());
			        aryTerms = listTerms.toArray(new String[listTerms.size()]);
				} else {
					aryTerms = new String[] {strSearchText};
				}
			}
		}
		return(aryTerms);
	}
	/** Count filled fields */
	protected int countFilledFields(String strSkillsTest, String strTestingDescription) {
		// Counts requirement checks one each. The skill test counts here when non-empty even if it
		// is only whitespace, whereas hasRequirements trims it first.
		int nCount = 0;
		if (this.monthsOfExperience != null && hasText(this.monthsOfExperience.trim())) nCount++;
		if (this.minimumAge > 0) nCount++;
		if (this.securityClearanceLevel > 0) nCount++;
		if (this.typingSpeed > 0) nCount++;
		if (this.languageRequirementsDescription != null && this.languageRequirements > 0) nCount++;
		if (strSkillsTest != null && !strSkillsTest.equalsIgnoreCase("")) nCount++;
		if (strTestingDescription != null && !"".equals(strTestingDescription.trim())) nCount++;
		return(nCount);
	}
	
	
	/** Whether the string has non-blank text */
	protected boolean hasText(String strValue) {
        return strValue != null && strValue.trim().length() > 0;
    }
	
	/** Reorder a date for formatting purposes **/
	protected String reorderDate(String strDate) {
		String strReturn = null;
    	// Expects yyyy-MM-dd with a two-digit month and day. Fewer than five characters after the
    	// first dash throws StringIndexOutOfBoundsException. The separator between month and day
    	// is skipped by position, not checked.
    	if (strDate != null && !strDate.equalsIgnoreCase("") && strDate.contains("-")) {
        	// strDate format: "yyyy-MM-dd" => MM/dd/yyyy
        	String strYear=strDate.substring(0, strDate.indexOf("-"));
        	String strMonth = null; 
        	// A leading dash gives an empty year, which leaves the month null, so null is
        	// returned.
        	if (!"".equals(strYear.trim())) {
        		strMonth = strDate.substring(strDate.indexOf("-")+1, strDate.indexOf("-")+3);
        	}
        	String strDay = null;
        	if (strMonth != null && !"".equals(strMonth.trim())) {
        		strDay = strDate.substring(strDate.indexOf("-")+4, strDate.indexOf("-")+6);	
        	}
        	if (strMonth != null && strDay != null) {
        		strReturn = strMonth + "/" + strDay + "/" + strYear;
        	}
        }
        return strReturn;
    }
	
	/** Derive the license class from the license type **/
	protected String deriveLicenseClass () {
		String strReturn = null;
		// Needs a non-null type and a non-blank required flag. Otherwise, or when no branch
		// matches, the result is null.
		if (this.driversLicenseType != null && this.driversLicenseRequired != null && !"".equals(this.driversLicenseRequired.trim())) {	
			// The first matching branch wins, so branch order matters. contains is case-sensitive:
			// "Clase d" maps to M while "Clase D" maps to D.
			if (this.driversLicenseType.contains("Class A") || this.driversLicenseType.contains("Clase A") || this.driversLicenseType.contains("Commercial Class A")) {
				strReturn = "A";
			} else if (this.driversLicenseType.contains("Class B") || this.driversLicenseType.contains("Clase B") || this.driversLicenseType.contains("Commercial Class B")) {
				strReturn = "B";
			} else if (this.driversLicenseType.contains("Class C") || this.driversLicenseType.contains("Clase C") || this.driversLicenseType.contains("Private Vehicle Class C") || this.driversLicenseType.contains("Commercial Class C")) {
				strReturn = "C";
			} else if (this.driversLicenseType.contains("D-Priva") || this.driversLicenseType.contains("Class D") || this.driversLicenseType.contains("Clase D") || this.driversLicenseType.contains("Commercial Class D")) {
				strReturn = "D";
			} else if (this.driversLicenseType.contains("Class E") || this.driversLicenseType.contains("Clase E") || this.driversLicenseType.contains("Commercial Class E")) {
				strReturn = "E";
			} else if (this.driversLicenseType.contains("Class 10") || this.driversLicenseType.contains("Clase 10")) {
				strReturn = "10";
			} else if (this.driversLicenseType.contains("M-Motor") || this.driversLicenseType.contains("Clase d")) {
				strReturn = "M";
			} else if (this.driversLicenseType.contains("Passeng") || this.driversLicenseType.contains("pasajer")) {
				strReturn = "P";
			}	
		}	
		return strReturn;
	}
	
	/** Is at least one special requirement available **/
	protected boolean hasAdditionalRequirements () {
		// Return flag
		return (this.fullOrPartTime > 0
				|| this.hoursPerWeek > 0
				|| (this.specialCategory != null ? !"".equals(this.specialCategory.trim()) : false) // Special category
				|| (this.shiftDescription != null ? !"".equals(this.shiftDescription.trim()) : false) // Other shift (description)
				|| this.telework
				|| (this.jobType != null ? !"".equals(this.jobType.trim()) : false) 	// Job type
				|| this.publicTransit
				|| this.greenJob
				|| (this.duration != null ? !"".equals(this.duration.trim()) : false) // Duration
				);
	}
	
	/** Count additional requirement fields **/
	protected int countAdditionalFields() {
		// Checks a different set of fields from hasAdditionalRequirements. jobShift counts here
		// and specialCategory does not, so a posting with only a special category counts zero
		// while hasAdditionalRequirements is true.
		int nCount = 0;
		if (this.fullOrPartTime > 0) nCount++;
		if (this.hoursPerWeek > 0) nCount++;
		if (this.jobType != null ? !"".equals(this.jobType.trim()) : false) nCount++;
		if (this.shiftDescription != null ? !"".equals(this.shiftDescription.trim()) : false) nCount++;
		if (this.telework) nCount++;
		if (this.jobShift != null ? !"".equals(this.jobShift.trim()) : false) nCount++;
		if (this.publicTransit) nCount++;
		if (this.greenJob) nCount++;
		if (this.duration != null ? !"".equals(this.duration.trim()) : false) nCount++;
		return(nCount);
	}
	
	@Override
	public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getName())
            .append("[")
            .append("strApplyURL=").append(this.applyUrl)
            .append(", strCloseDate=").append(this.closeDate)
            .append(", strAdditionalInfo=").append(this.additionalInfo)
            .append(", strAddress1=").append(this.address1)
            .append(", strContactName=").append(this.contactName)
            .append(", strContactEmail=").append(this.contactEmail)
            .append(", strPhoneNumber=").append(this.phoneNumber)
            .append(", strSicCode=").append(this.sicCode)
            .append(", strJobType=").append(this.jobType)
            .append(", strJobTypeCode=").append(this.jobTypeCode)
            .append(", strJobCategory=").append(this.jobCategory)
            .append(", bAffirmPlan=").append(this.affirmPlan)            
            .append(", strDuration=").append(this.duration)
            .append(", bArra=").append(this.arra)
            .append(", skills=").append(this.skills)
            .append(", strSkillsDescription=").append(this.skillsDescription)
            .append(", strHoursType=").append(this.hoursType)
            .append(", strJobCategory=").append(this.jobCategory)
            .append(", bAffirmPlan=").append(this.affirmPlan)
            .append(", bArra=").append(this.arra)
            .append(", skills=").append(this.skills)
            .append(", strSkillsDescription=").append(this.skillsDescription)
            .append(", strHoursType=").append(this.hoursType)
            .append(", strHiring=").append(this.hiring)
            .append(", strHiringOther=").append(this.hiringOther)
            .append(", strSkillTest=").append(this.skillTest)
            .append(", strTesting=").append(this.testing)
            .append(", strTestDescription=").append(this.testingDescription)
            .append(", strPayComments=").append(this.payComments)
            .append(", bSupplementSalary=").append(this.supplementSalary)
            .append(", strSupplementSalaryDescription=").append(this.supplementSalaryDescription)
            .append(", strJobShift=").append(this.jobShift)
            .append(", strBenefits=").append(this.benefits)
            .append(", strBenefitsDescription=").append(this.benefitsDescription)
            .append(", bVeteranPreference=").append(this.veteranPreference)
            .append(", strEducationCode=").append(this.educationCode)
            .append(", strEducationDescription=").append(this.educationDescription)
            .append(", strMonthsOfExperience=").append(this.monthsOfExperience)
            .append(", minimumAge=").append(this.minimumAge)
            .append(", strMinimumAgeReason=").append(this.minimumAgeReason)
            .append(", strDriversLicenseReq=").append(this.driversLicenseRequired)
            .append(", strDriversLicenseType=").append(this.driversLicenseType)
            .append(", strDriversLicenseCert=").append(this.driversLicenseCertification)
            .append(", secClearanceLvl=").append(this.securityClearanceLevel)
            .append(", strSecClearanceLvl=").append(this.securityClearanceLevelDescription)
            .append(", typingSpeed=").append(this.typingSpeed)
            .append(", strTypingSpeedDescription=").append(this.typingSpeedDescription)
            .append(", languageRequirements=").append(this.languageRequirements)
            .append(", strLanguageRequirements=").append(this.languageRequirementsDescription)
            .append(", fullOrPartTime=").append(this.fullOrPartTime)
            .append(", strFullOrPartTime=").append(this.fullOrPartTimeDescription)
            .append(", hoursPerWeek=").append(this.hoursPerWeek)
            .append(", strSpecialCategory=").append(this.specialCategory)
            .append(", bPublicTransit=").append(this.publicTransit)
            .append(", bGreenJob=").append(this.greenJob)
            .append(", strShiftDescription=").append(this.shiftDescription)
            .append(", strDisplayId=").append(this.displayId)
            .append(", status=").append(this.status)
            .append(", kwr=").append(this.keywordRank)
            .append(", bTelework=").append(this.telework)
            .append(", strSourceDescription=").append(this.sourceDescription)
            .append(", sourceSite=").append(this.sourceSite)
            .append(",strJobDescription=").append(this.jobDescription)
            .append("]");
        return sb.toString();
    }
	/** Map educational types to app values*/
	protected String deriveEducationLevel () {
	    String strReturn = null;
    	// A null or blank code gives null.
    	if (this.educationCode != null && !"".equals(this.educationCode.trim())) {
    		// The first match wins and matching is by substring. The high-school codes are tested
    		// before 13, 14 and 15, so a code containing both "88" and "14" maps to HS.
    		if ((this.educationCode.contains("87") || this.educationCode.contains("88") || this.educationCode.contains("89") || this.educationCode.contains("90"))) {
    			strReturn = "HS";
    		} else if (this.educationCode.contains("13") ) {
    			strReturn = "1Y";
    		} else if (this.educationCode.contains("14") ) {
    			strReturn = "2Y";
    		} else if (this.educationCode.contains("15") ) {
    			strReturn = "3Y";
    		} else if (this.educationCode.toLowerCase().contains("sd")) {
    			strReturn = "SD";
    		} else if (this.educationCode.length() >= 2) {
    			strReturn = this.educationCode.substring(0, 2);
    		}
    	}
    	return (strReturn);
	}
	/** Image path prefix for the given image type **/
	protected String imagePathPrefix (int nType) {
		String strPrefix = "";
		// Unknown types give an empty prefix. Both prefixes end in a slash, so the caller appends
		// only the file name.
		switch (nType) {
			case IMAGE_TYPE_ANDROID_DRAWABLE:
			strPrefix = "file:///android_res/drawable/";
			break;
			case IMAGE_TYPE_ANDROID_ASSET:
			strPrefix = "file:///android_asset/img/";
			break;
		}
		return (strPrefix);
	}
	/** Format a yyyy-MM-dd date as M/d/yyyy **/
	protected String formatCloseDate(String strCloseDate) {
		String strFormatted = "";
		// Reads fixed positions of yyyy-MM-dd and ignores anything after the tenth character, such
		// as a time part. Integer.valueOf drops leading zeros, so month "03" and day "07" print as
		// 3/7.
		if (strCloseDate != null && !"".equals(strCloseDate.trim()) && strCloseDate.length() >= 10) {
		    try {
				StringBuilder sb = new StringBuilder();
				sb.append(Integer.valueOf(strCloseDate.substring(5,7))).append("/");
				sb.append(Integer.valueOf(strCloseDate.substring(8, 10))).append("/");
				sb.append(Integer.valueOf(strCloseDate.substring(0, 4)));
				strFormatted = sb.toString();
		    } catch (NumberFormatException nfe) {
		    	nfe.printStackTrace();
		    }
		}
		return strFormatted;
	}
	
	/** Convert to map type */
	protected LatLng toLatLng () {
		LatLng geoPoint = null;
		
		// Null or empty coordinates give null without any parsing.
		if (this.latitude == null || this.longitude == null || this.latitude.equalsIgnoreCase("") || this.longitude.equalsIgnoreCase("")) {
			// no coordinates, return null
		} else {
			try {
				Double dLat = Double.valueOf(this.latitude);
				Double dLon = Double.valueOf(this.longitude);
				// LatLng clamps latitude to -90..90 and wraps longitude into -180..180, so
				// out-of-range values are adjusted, not rejected.
				geoPoint = new LatLng(dLat, dLon);
			} catch (NumberFormatException nfe) {
				nfe.printStackTrace();
			}
		}
		
		return geoPoint;
	}
	
	/**
	 * Wrap the search terms found in the HTML-stripped value in highlight SPANs.
	 * For match mode "A" the value is returned unchanged unless it contains every term.
	 * @param strValue the value to highlight
	 */
	protected String highlightSearchTerms(String strValue) {
		// The search runs on stripped text; the highlighted stripped text replaces the value
		if (keywords != null) {
			// Matching runs on the HTML-stripped text. Whenever terms exist and the mode A test
			// passes, the result is the stripped text with spans, even if no term matched, so the
			// original markup is lost.
			String strLowerSearch = new String(HtmlUtils.stripHtml(strValue, true));
			try {
		        // maxHighlights both caps the number of terms here and wraps class numbers in
		        // highlightClassFor.
		        String[] aryTerms = splitSearchTerms(andOrExact, keywords, maxHighlights);
		        Matcher matcher;
		        if (aryTerms != null && aryTerms.length != 0) {
		        	// Transform terms to regex, matching each term literally
		        	String strTerms = "";
		        	for (int i=0; i < aryTerms.length; i++) {
		        		// Quoting makes regex characters in the search text match literally, so
		        		// "c++" is searched as typed.
		        		strTerms += Pattern.quote(aryTerms[i]);
		        		if (i != aryTerms.length-1) {
		        			strTerms += "|";
		        		}
		        	}
		        	// Build the compile pattern and match
		    		Pattern compiledPattern = Pattern.compile(strTerms, Pattern.CASE_INSENSITIVE);
		    		matcher = compiledPattern.matcher(strLowerSearch);
		    		StringBuffer strResult = new StringBuffer();
		        	while (matcher.find()) {
		        		matcher.appendReplacement ( 
		        				strResult, 
		        				Matcher.quoteReplacement( "<span class='" + highlightClassFor(aryTerms, matcher.group()) + "'>" + matcher.group() + "</span>" ) 
		        		); 
		        	}
		        	matcher.appendTail (strResult); 
		        	// Mode "A" is only highlighted when the value holds all terms
		        	if ("A".equals(andOrExact) && !containsAllTerms(aryTerms, strValue)) {
		        		return (strValue);
		        	}
		        	strValue = strResult.toString();
		        }
		    } catch (Exception e) {
		    	// Any failure returns the value as passed in, since strValue is reassigned only
		    	// after highlighting succeeds.
		    	e.printStackTrace();
		    }
		}
		return (strValue);
	}
	
	/** getters and setters **/
	/** 
	 *@return this.applyUrl 
	**/ 
	public String getApplyUrl() {
		return this.applyUrl;
	}
	/** 
	 *@return this.searchKeyword
	**/
	public String getSearchKeyword() {
		return this.searchKeyword;
	}
	/** 
	 *@return this.jobTitle 
	**/
	public String getJobTitle() {
		return this.jobTitle;
	}
	/** 
	 *@param strValue job title 
	**/
	public void setJobTitle(String strValue) {
		this.jobTitle = strValue;
	}
	
	/** 
	 *@param strValue employer name 
	**/
	public void setEmployer(String strValue) {
		this.employer = strValue;
	}
	/** 
	 *@param strValue salary unit description 
	**/
	public void setSalaryUnit(String strValue) {
		this.salaryUnit = strValue;
	}
	/** 
	 *@return this.employer 
	**/
	public String getEmployer() {
		return this.employer;
	}
	/** 
	 *@param strValue post date 
	**/
	public void setPostDate(String strValue) {
		this.postDate = strValue;
	}
	/** 
	 *@return this.salaryUnit
	**/
	public String getSalaryUnit() {
		return this.salaryUnit;
	}
	/** 
	 *@param strValue O*NET code 
	**/
	public void setOnetCode(String strValue) {
		this.onetCode = strValue;
	}
	/** 
	 *@return this.postDate
	**/
	public String getPostDate() {
		return this.postDate;
	}
	/** 
	 *@param strValue city name 
	**/
	public void setCity(String strValue) {
		this.city = strValue;
	}
	/** 
	 *@return this.onetCode
	**/
	public String getOnetCode() {
		return this.onetCode;
	}
	/** 
	 *@param strValue state abbreviation 
	**/
	public void setState(String strValue) {
		this.state = strValue;
	}
	/**
	 * @return float minimum salary
	 * */
	public float getMinSalary() {
		return this.minSalary;
	}
	/** 
	 *@param strValue zip code
	**/
	public void setZip(String strValue) {
		this.zip = strValue;
	}
	
	/**
	 * @return float maximum salary
	 * */
	public float getMaxSalary() {
		return this.maxSalary;
	}
	/** 
	 *@param strValue source
	**/
	public void setSource(String strValue) {
		this.source = strValue;
	}
	/** 
	 *@return this.city 
	**/
	public String getCity() {
		return this.city;
	}
	/** 
	 *@param strValue job id
	**/
	public void setJobId(String strValue) {
		this.jobId = strValue;
	}
	/** 
	 *@return this.state 
	**/
	public String getState() {
		return this.state;
	}
	/** 
	 *@param strValue search keywords
	**/
	public void setKeywords(String strValue) {
		// Null turns highlighting off. Otherwise the terms come from this text, split according to
		// andOrExact.
		this.keywords = strValue;
	}
	/** 
	 *@return this.zip 
	**/
	public String getZip() {
		return this.zip;
	}
	/**
	 * @param		strValue match mode (A|E|O)
	 */
	public void setAndOrExact(String strValue) {
		// Only "E", "A" and "O" produce highlight terms, and "A" highlights only when the value
		// holds every term.
		this.andOrExact = strValue;
	}
	/** 
	 *@return this.source 
	**/
	public String getSource() {
		return this.source;
	}
	/** 
	 *@param strValue string representation of latitude
	**/
	public void setLatitude(String strValue) {
		// Must parse as a double for toLatLng to return a point.
		this.latitude = strValue;
	}
	/** 
	 *@return this.jobId 
	**/
	public String getJobId() {
		return this.jobId;
	}
	/** 
	 *@param strValue string representation of longitude
	**/
	public void setLongitude(String strValue) {
		this.longitude = strValue;
	}
	/** 
	 *@return this.keywords 
	**/
	public String getKeywords() {
		return this.keywords;
	}
	
	/** 
	 *@return this.andOrExact
	**/
	public String getAndOrExact() {
		return this.andOrExact;
	}
	/** 
	 *@return this.latitude 
	**/
	public String getLatitude() {
		return this.latitude;
	}
	/** 
	 *@return this.longitude 
	**/
	public String getLongitude() {
		return this.longitude;
	}
	/**
	 * set status value
	 * */
	public void setStatus (String strValue) {
		this.status = strValue;
	}
	/**
	 * @param	r the keyword rank to use
	 * */
	public void setKeywordRank (int r) {
		this.keywordRank = r;
	}
	/**
	 * @param maxSalary the maximum salary to use
	 * */
	public void setMaxSalary (float maxSalary) {
		this.maxSalary = maxSalary;
	}
}
