/*
 * Gives the app one entry point to its SQLite storage. A lazily created singleton owns a single
 * DatabaseHelper and forwards each call to the matching table singleton, passing that helper
 * along. Favorite jobs go to FavoriteJobTable, saved searches to JobSearchDb, per-search result
 * counts to JobSearchCountTable and viewed jobs to ViewedJobsTable. The constructor is private, so
 * callers must go through getInstance, and every caller then shares the helper created on the
 * first call.
 */
package com.dranetro.common.database;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.dranetro.common.search.CountRecord;
import com.dranetro.common.job.JobDetailHtml;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.gsimobilewslib.model.entities.JobPosting;
import com.dranetro.gsimobilewslib.services.requests.SearchRequest;

import java.util.List;

public class CommonDataSource {

	/**
	 * One helper for the process, opened as database "dranetro_db" at schema version 18; every
	 * table call below receives it, so all tables live in the same file.
	 */
	private SQLiteOpenHelper helper;
	private static CommonDataSource instance = null;

	private CommonDataSource( Context context )
	{
		helper = new DatabaseHelper( context,"dranetro_db", null, 18 );
	}
	/**
	 * The context is used only on the first call, when the singleton is built; contexts passed on
	 * later calls are ignored.
	 */
	public static CommonDataSource getInstance( Context context )
	{
		if( instance==null )
		{
			instance = new CommonDataSource(context);
		}
		return instance;
	}
	
	public String getLastKeyword()
	{		
		return JobSearchDb.getInstance().getOnetCodes(helper);
	}
	
	/**
	 * The string is passed on as a job id, and FavoriteJobTable matches it against the job_ID
	 * column; the result is null when no favorite has that id.
	 */
	public JobPosting findFavoriteJob( String jobSource ){
		return FavoriteJobTable.getInstance().findJob(helper, jobSource);
	}
	
	public void saveFavoriteJob( JobDetailHtml job )
	{
		FavoriteJobTable.getInstance().insertJob(helper, job);
	}

	public void deleteFavoriteJob( JobPosting job )
	{
		FavoriteJobTable.getInstance().deleteJob(helper,job);
	}
	
	public int countFavoriteJobs(){
		return FavoriteJobTable.getInstance().countJobs(helper);
	}
	public List<JobPosting> getFavoriteJobs()
	{
		return FavoriteJobTable.getInstance().listJobs(helper);
	}

	public List<SearchRequest> getSearchCriteria(boolean recents)
	{
		return JobSearchDb.getInstance().getRequests(helper,recents);
	}
	
	/**
	 * Both branches run the same deleteDuplicates call with argument 2. The only difference is
	 * that the paid branch logs the returned result.
	 */
	public void deleteSearchCriteria( SearchRequest request )
	{
		int result;
		if( AppSettings.getInstance().isPaid()	 ){
			result = JobSearchDb.getInstance().deleteDuplicates(helper, request, 2);			
			Log.d("SampleCoCommonDataSource", "deleteSearch --- result:"+result);			
		}else {
			JobSearchDb.getInstance().deleteDuplicates(helper, request, 2);		
		}
	}
	public void saveSearchCriteria( SearchRequest request )
	{
		JobSearchDb.getInstance().saveRequest(helper, request);
	}
	
	public CountRecord findJobSearchCount( String searchKey ){
		return JobSearchCountTable.getInstance().findSearchCount(helper, searchKey);
	}
	/**
	 * Both branches insert the record, and an existing row with the same key is replaced. In the
	 * paid branch the returned row id, or -1 on failure, is also logged.
	 */
	public void saveJobCount( CountRecord record )
	{
		if( AppSettings.getInstance().isPaid() ){
			long result = JobSearchCountTable.getInstance().insertSearchCount(helper, record);
			Log.d("SampleCoCommonDataSource", "saveJobCount -- RESULT:"+result );		
		}else{
			JobSearchCountTable.getInstance().insertSearchCount(helper, record);	
		}
	}
	
	public List<JobPosting> getRecentlyViewed(boolean recentFirst){
		return ViewedJobsTable.getInstance().queryAll(helper,recentFirst);
	}
	public int countRecentlyViewed(){
		return ViewedJobsTable.getInstance().countRows(helper);
	}
	public boolean isRecentlyViewed( String jobId )
	{
		return ViewedJobsTable.getInstance().exists(helper, jobId);
	}
	public void saveRecentlyViewed( JobPosting job )
	{
		ViewedJobsTable.getInstance().insert(helper, job);
	}
	public void deleteRecentlyViewed( JobPosting job )
	{
		ViewedJobsTable.getInstance().delete(helper, job);
	}
}
