/*
 * Stores favorite jobs in SQLite and reads them back as JobPosting objects. putJobValues flattens
 * a JobDetailHtml into column values, replacing nulls with empty strings or fixed defaults, and
 * insertJob writes that row. readJob rebuilds a JobPosting from the current cursor row for
 * listJobs and findJob. Every method takes the caller's SQLiteOpenHelper, so this singleton holds
 * no database state of its own. Because job_ID is unique with REPLACE, saving the same id twice
 * leaves one row, which then sorts first in the newest-first listing.
 */
package com.dranetro.common.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dranetro.common.job.JobDetailHtml;
import com.dranetro.gsimobilewslib.model.entities.JobPosting;

import java.util.ArrayList;

public class FavoriteJobTable {

	/**
	 * Created on first use by getInstance; the class keeps no other instance state.
	 */
	private static FavoriteJobTable instance;

	public static String tableName="favDataTbl";
	/**
	 * Stored in the keywords column when a saved job has null keywords.
	 */
	public static String noKeywords = "No keywords";
	
	public static final FavoriteJobTable getInstance()
	{
		if( instance==null )
		{
			instance = new FavoriteJobTable();
		}
		return instance;
	}
	
	public static class FavoriteJobColumns
	{
		public static String rowId = "_id";
	 
		public static String jobId = "job_ID";
		public static String jobSource = "job_source";
		public static String lat = "lat";
		public static String lng = "lng";
		public static String city = "city";
		public static String state = "state";
		public static String zip = "zip";
		public static String minSalary = "min_salary";
		public static String maxSalary = "max_salary";
		public static String salDesc = "sal_desc";
		public static String jobTitle = "job_title";
		public static String jobEmpl = "job_empl";
		public static String postDate = "postDate";
		public static String onetCodeList = "onetCodeList";
		public static String hours = "hours";
		public static String positions = "positions";
		public static String jobScore = "jobScore";
		public static String status = "status";
		public static String kwr = "_kwr";
		public static String keywords = "keywords";
		public static String andOrExact = "andorexact";
		public static String previouslyViewed = "previouslyViewed";
	}
	
	/**
	 * The UNIQUE clause on job_ID makes a second insert with the same id delete the old row and
	 * add a new one. The new row gets a larger _id, so it moves to the top of selectAllSql. Jobs
	 * saved without an id are stored with "" as their id, so they replace one another.
	 */
	public static String createTableSql =
		"CREATE TABLE "
	+tableName
	+"("
	+FavoriteJobColumns.rowId+" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
	+FavoriteJobColumns.lat+" TEXT, "
	+FavoriteJobColumns.lng+" TEXT, "
	+FavoriteJobColumns.state+" TEXT, "
	+FavoriteJobColumns.city+" TEXT, "
	+FavoriteJobColumns.zip+" TEXT, "
	+FavoriteJobColumns.minSalary+" TEXT, "
	+FavoriteJobColumns.maxSalary+" TEXT, "
	+FavoriteJobColumns.salDesc+" TEXT, "
	+FavoriteJobColumns.jobTitle+" TEXT, "
	+FavoriteJobColumns.jobEmpl+" TEXT, "
	+FavoriteJobColumns.postDate+" TEXT, "
	+FavoriteJobColumns.onetCodeList+" TEXT, "
	+FavoriteJobColumns.hours+" TEXT, "
	+FavoriteJobColumns.positions+" INTEGER, "
	+FavoriteJobColumns.jobScore+" TEXT, "
	+FavoriteJobColumns.status+" TEXT, "
	+FavoriteJobColumns.kwr+" INTEGER, "
	+FavoriteJobColumns.keywords+" TEXT, "
	+FavoriteJobColumns.andOrExact+" TEXT, "
	+FavoriteJobColumns.jobSource+" TEXT, "
	+FavoriteJobColumns.jobId+" TEXT, "
	+" UNIQUE ("+FavoriteJobColumns.jobId+") ON CONFLICT REPLACE"
	+");";
	
	/**
	 * Newest first, because AUTOINCREMENT only ever hands out larger _id values.
	 */
	public static String selectAllSql = "SELECT * FROM "+tableName+" ORDER BY "+FavoriteJobColumns.rowId +" DESC";
	public static String deleteAllSql = "DELETE FROM "+tableName+" WHERE 1";
	public static String dropTableSql="DROP TABLE IF EXISTS "+tableName;

	// Creates a job from a Favorite Job database row
	private JobPosting readJob( Cursor c )
	{
		// Each field is looked up by its literal column name, which must stay equal to the
		// matching FavoriteJobColumns value. A missing column or a NULL text value becomes "".
		JobPosting job = new JobPosting();
		
		if (c.getColumnIndex("job_source")!=-1 &&
			c.getString(c.getColumnIndex("job_source"))!=null )
		{
			job.setSource(c.getString(c.getColumnIndex("job_source")));
		} else {
			job.setSource("");
		}
		if (c.getColumnIndex("job_ID")!=-1 &&
			c.getString(c.getColumnIndex("job_ID"))!=null )
		{
			job.setJobId(c.getString(c.getColumnIndex("job_ID")));
		} else {
			job.setJobId("");
		}
		// Coordinates are set only when both values are present and non-empty. If either fails to
		// parse, both become 0. For example, lat "40.7" with lng "x" gives 0, 0, not 40.7, 0.
		if (c.getColumnIndex("lat")!=-1 && c.getColumnIndex("lng")!=-1 )
		{
			String lat = c.getString(c.getColumnIndex("lat"));
			String lng = c.getString(c.getColumnIndex("lng"));
			if (lat!=null && !lat.equalsIgnoreCase("")
				&& lng!=null && !lng.equalsIgnoreCase("")){
				float lt = 0;
				float lg = 0;
				try{
					lt = Float.parseFloat(lat);
					lg = Float.parseFloat(lng);
				} catch( NumberFormatException nfe ){
					nfe.printStackTrace();
					lt = 0;
					lg = 0;
				}
				job.setLatitude(lt);
				job.setLongitude(lg);
			}
		}
		if (c.getColumnIndex("city")!=-1 &&
				c.getString(c.getColumnIndex("city"))!=null )
		{
			job.setCity(c.getString(c.getColumnIndex("city")));
		} else {
			job.setCity("");
		}
		if (c.getColumnIndex("state")!=-1 &&
				c.getString(c.getColumnIndex("state"))!=null )
		{
			job.setState(c.getString(c.getColumnIndex("state")));
		} else {
			job.setState("");
		}
		if (c.getColumnIndex("zip")!=-1 &&
				c.getString(c.getColumnIndex("zip"))!=null )
		{
			job.setZip(c.getString(c.getColumnIndex("zip")));
		} else {
			job.setZip("");
		}
		// Salaries are stored as text (see putJobValues) and parsed back here. Empty or NULL text
		// leaves the field unset, while text that fails to parse sets it to 0.
		if( c.getColumnIndex("max_salary")!=-1 ){
			String salary = c.getString(c.getColumnIndex("max_salary"));
			if( salary!=null && !salary.equalsIgnoreCase("") )
			{
				float sal = 0;
				try{
					sal = Float.parseFloat(salary);
				} catch( NumberFormatException nfe ){
					nfe.printStackTrace();
				}
				job.setMaxSalary(sal);
			}
		}
		if( c.getColumnIndex("min_salary")!=-1 ){
			String salary = c.getString(c.getColumnIndex("min_salary"));
			if( salary!=null && !salary.equalsIgnoreCase("") )
			{
				float sal = 0;
				try{
					sal = Float.parseFloat(salary);
				} catch( NumberFormatException nfe ){
					nfe.printStackTrace();
				}
				job.setMinSalary(sal);
			}
		}
		if( c.getColumnIndex("sal_desc")!=-1 &&
			c.getString(c.getColumnIndex("sal_desc"))!=null )
		{
			job.setSalaryUnit(c.getString(c.getColumnIndex("sal_desc")));
		} else {
			job.setSalaryUnit("");
		}
		if (c.getColumnIndex("job_title")!=-1 &&
				c.getString(c.getColumnIndex("job_title"))!=null )
		{
			job.setJobTitle(c.getString(c.getColumnIndex("job_title")));
		} else {
			job.setJobTitle("");
		}
		if( c.getColumnIndex("job_empl")!=-1 &&
			c.getString(c.getColumnIndex("job_empl"))!=null )
		{
			job.setEmployer(c.getString(c.getColumnIndex("job_empl")));
		} else {
			job.setEmployer("");
		}
		if( c.getColumnIndex("postDate")!=-1 &&
			c.getString(c.getColumnIndex("postDate"))!=null )
		{
			job.setPostDate(c.getString(c.getColumnIndex("postDate")));
		} else {
			job.setPostDate("");
		}
		if( c.getColumnIndex("onetCodeList")!=-1 &&
			c.getString(c.getColumnIndex("onetCodeList"))!=null )
		{
			job.setOnetCode(c.getString(c.getColumnIndex("onetCodeList")));
		} else {
			job.setOnetCode("");
		}
		if( c.getColumnIndex("hours")!=-1 &&
			c.getString(c.getColumnIndex("hours"))!=null )
		{
			job.setHours(c.getString(c.getColumnIndex("hours")));
		} else {
			job.setHours("");
		}
		// Unlike the text fields, there is no null fallback here: the integer is read as the
		// cursor returns it.
		if( c.getColumnIndex("positions")!=-1 )
		{
			job.setPositions(c.getInt(c.getColumnIndex("positions")));
		}
		// The score is stored as text, and putJobValues always writes "1". Text that does not
		// parse sets the score to 0.
		if( c.getColumnIndex("jobScore")!=-1 ){
			String score = c.getString(c.getColumnIndex("jobScore"));
			if( score!=null && !score.equalsIgnoreCase("") )
			{
				float jobScore = 0;
				try{
					jobScore = Float.parseFloat(score);
				} catch( NumberFormatException nfe ){
					nfe.printStackTrace();
				}
				job.setJobScore(jobScore);
			}
		}
		if( c.getColumnIndex("status")!=-1 &&
			c.getString(c.getColumnIndex("status"))!=null )
		{
			job.setStatus(c.getString(c.getColumnIndex("status")));
		} else {
			job.setStatus("");
		}
		if( c.getColumnIndex("_kwr")!=-1 )
		{
			job.setKeywordRank(c.getInt(c.getColumnIndex("_kwr")));
		}
		if( c.getColumnIndex("keywords")!=-1 &&
				c.getString(c.getColumnIndex("keywords"))!=null )
		{
			job.setKeywords(c.getString(c.getColumnIndex("keywords")));
		} else {
			job.setKeywords("");
		}		
		if( c.getColumnIndex("andorexact")!=-1 &&
				c.getString(c.getColumnIndex("andorexact"))!=null )
		{
			job.setAndOrExact(c.getString(c.getColumnIndex("andorexact")));
		} else {
			job.setAndOrExact("");
		}
		// Never returns null; every row yields a job, with "" in place of missing text.
		return job;
	}
	
	/**
	 * Every column except _id gets a value, so a saved row never depends on column defaults. Nulls
	 * become "" unless noted below, and the caller's ContentValues is filled in place.
	 */
	private void putJobValues( ContentValues values, JobDetailHtml job )
	{
		if( job.getLatitude()!=null )
		{
			values.put(FavoriteJobColumns.lat, job.getLatitude());
		}else{
			values.put(FavoriteJobColumns.lat, "");
		}
		if( job.getLongitude()!=null )
		{
			values.put(FavoriteJobColumns.lng, job.getLongitude());
		}else{
			values.put(FavoriteJobColumns.lng, "");
		}
		if( job.getCity()!=null )
		{
			values.put(FavoriteJobColumns.city, job.getCity());
		}else{
			values.put(FavoriteJobColumns.city, "");
		}
		if( job.getState()!=null )
		{
			values.put(FavoriteJobColumns.state, job.getState());
		}else{
			values.put(FavoriteJobColumns.state, "");
		}
		if( job.getZip()!=null )
		{
			values.put(FavoriteJobColumns.zip, job.getZip());
		}else{
			values.put(FavoriteJobColumns.zip, "");
		}
		// The salaries are saved as the string form of whatever the getters return; readJob turns
		// them back into floats with Float.parseFloat.
		values.put(FavoriteJobColumns.minSalary, String.valueOf(job.getMinSalary()));
		values.put(FavoriteJobColumns.maxSalary, String.valueOf(job.getMaxSalary()));

		if( job.getSalaryUnit()!=null )
		{
			values.put(FavoriteJobColumns.salDesc, job.getSalaryUnit());
		}else{
			values.put(FavoriteJobColumns.salDesc, "");
		}
		if( job.getJobTitle()!=null )
		{
			values.put(FavoriteJobColumns.jobTitle, job.getJobTitle());
		}else{
			values.put(FavoriteJobColumns.jobTitle, "");
		}
		if( job.getEmployer()!=null )
		{
			values.put(FavoriteJobColumns.jobEmpl, job.getEmployer());
		}else{
			values.put(FavoriteJobColumns.jobEmpl, "");
		}
		if( job.getPostDate()!=null )
		{
			values.put(FavoriteJobColumns.postDate, job.getPostDate());
		}else{
			values.put(FavoriteJobColumns.postDate, "");
		}
		if( job.getOnetCode()!=null )
		{
			values.put(FavoriteJobColumns.onetCodeList, job.getOnetCode());
		}else{
			values.put(FavoriteJobColumns.onetCodeList, "");
		}
		// These five columns ignore the job and always get fixed values: hours "", positions 1,
		// jobScore "1", status "" and _kwr 0.
		values.put(FavoriteJobColumns.hours, "");
		values.put(FavoriteJobColumns.positions, 1);
		values.put(FavoriteJobColumns.jobScore, "1");
		values.put(FavoriteJobColumns.status, "");
		values.put(FavoriteJobColumns.kwr, 0);
		// Null keywords become noKeywords, and a null andOrExact becomes "O".
		if( job.getKeywords()!=null){
			values.put(FavoriteJobColumns.keywords, job.getKeywords());
		} else {
			values.put(FavoriteJobColumns.keywords, FavoriteJobTable.noKeywords);
		}
		if( job.getAndOrExact()!=null ){
			values.put(FavoriteJobColumns.andOrExact, job.getAndOrExact());
		} else {
			values.put(FavoriteJobColumns.andOrExact, "O");
		}
		if( job.getSource()!=null ) {
			values.put(FavoriteJobColumns.jobSource, job.getSource());
		} else {
			values.put(FavoriteJobColumns.jobSource, "");
		}
		// A null id is stored as "", and the UNIQUE rule on job_ID then treats all such jobs as
		// the same one.
		if( job.getJobId()!=null ){
			values.put(FavoriteJobColumns.jobId, job.getJobId());
		} else {
			values.put(FavoriteJobColumns.jobId, "");
		}
	}
	
	/**
	 * Returns the new row id, or -1 when the job is null, the database could not be opened, or the
	 * insert fails.
	 */
	public long insertJob( SQLiteOpenHelper helper, JobDetailHtml job )
	{
		long result = -1;
		// A null job is skipped before the database is opened.
		if( job!=null )
		{
			SQLiteDatabase db = helper.getWritableDatabase();
			if( db!=null )
			{
				ContentValues values = new ContentValues();
				putJobValues(values,job);
				result = db.insert(tableName, null, values);				
			}
		}
		return result;
	}

	/**
	 * Deletes the rows that match the job's identity and returns how many were removed. It returns
	 * -1 when neither identifying pair is usable, and in that case nothing is deleted.
	 */
	public long deleteJob( SQLiteOpenHelper helper, JobPosting job )
	{
		long result = -1;
		
		SQLiteDatabase db = helper.getWritableDatabase();
		if( db!=null )
		{
			// Source plus id is tried first. Only when the source is null or empty is title plus
			// id used instead.
			if( (job.getSource()!=null && !job.getSource().equalsIgnoreCase("")) &&
				(job.getJobId()!=null && !job.getJobId().equalsIgnoreCase("")) )
			{
				// The employer is added to the match whenever it is non-null, even when it is
				// empty. Jobs read back by readJob always have a non-null employer, so for them
				// the employer column must match as well.
				if( job.getEmployer() != null )
				{
					result = db.delete(tableName,
						FavoriteJobColumns.jobSource+"=? AND "+FavoriteJobColumns.jobId+"=? AND "+FavoriteJobColumns.jobEmpl+"=?",
						new String[]{job.getSource(),job.getJobId(),job.getEmployer()});				
				} else {
					result = db.delete(tableName,
						FavoriteJobColumns.jobSource+"=? AND "+FavoriteJobColumns.jobId+"=?",
						new String[]{job.getSource(),job.getJobId()});									
				}
			} else if( (job.getJobTitle()!=null && !job.getJobTitle().equalsIgnoreCase("")) &&
				       (job.getJobId()!=null && !job.getJobId().equalsIgnoreCase("")))
			{
				// This is the same employer rule, applied to the title-plus-id match.
				if( job.getEmployer() != null )
				{
					result = db.delete(tableName,
							FavoriteJobColumns.jobTitle+"=? AND "+FavoriteJobColumns.jobId+"=? AND "+FavoriteJobColumns.jobEmpl+"=?",
							new String[]{job.getJobTitle(),job.getJobId(),job.getEmployer()});
				} else {
					result = db.delete(tableName,
							FavoriteJobColumns.jobTitle+"=? AND "+FavoriteJobColumns.jobId+"=?",
							new String[]{job.getJobTitle(),job.getJobId()});									
				}			
			}			
		}		
		return result;
	}

	/**
	 * Returns all favorites, newest first. The list is empty when the table is empty or the
	 * database is unavailable.
	 */
	public ArrayList<JobPosting> listJobs( SQLiteOpenHelper helper )
	{
		SQLiteDatabase db = helper.getReadableDatabase(); 
		Cursor c = null;
		ArrayList<JobPosting> it = new ArrayList<JobPosting>();
		
		if( db!=null )
		{
			try{
				// Any exception stops the loop but still returns the rows read so far; the finally
				// block closes the cursor on every path.
				c = db.rawQuery(selectAllSql, null);
				
				// The first row is read after moveToFirst and the others after each moveToNext, so
				// every row is visited exactly once.
				if(c!=null && c.moveToFirst()) {
					JobPosting job = this.readJob(c);
					if (job!=null)
						it.add(job);

					while (c.moveToNext()) {
						JobPosting j = this.readJob(c);
						if (j!=null)
							it.add(j);
					}
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			finally {
				if( c!=null )
					c.close();
			}
		}
		
		return it;
	}


	/**
	 * Returns the favorite whose job_ID equals the given string, or null when there is none or the
	 * query fails. Because job_ID is unique, at most one row can match.
	 */
	public JobPosting findJob( SQLiteOpenHelper helper, String jobId )
	{
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor c = null;
		JobPosting jp = null;

		if( db!=null )
		{

			try{
				// The id is bound as a parameter instead of being concatenated into the SQL.
				c = db.rawQuery("SELECT * FROM "+tableName+" WHERE "+FavoriteJobColumns.jobId+"=?", new String[]{jobId});
				
				if(c!=null){
					if( c.moveToFirst() ){
						jp = this.readJob(c);
					}
				}				
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			finally {
				if( c!=null )
					c.close();
			}
		}

		return jp;
	}
	
	/**
	 * Counts the rows by fetching only _id and taking the cursor's row count. It returns -1 if the
	 * query throws.
	 */
	public int countJobs( SQLiteOpenHelper helper ){
		
		SQLiteDatabase db = helper.getReadableDatabase(); 
		Cursor c = null;
		int count = 0;
		
		try{
			c = db.rawQuery("SELECT "+
						FavoriteJobColumns.rowId+" "+
					" FROM "+FavoriteJobTable.tableName, null);
			
			if(c!=null)
			{
				count = c.getCount();
			}				
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			count = -1;
		}
		finally {
			if( c!=null )
				c.close();
		}
		return count;
	}
}
