package com.dranetro.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.RandomAccessFile;

public class MemoryStatUtils {
	/**
	 * The values are in bytes and describe this process's heap, not device memory.
	 */
	public static String getMemoryUsageSummary(int bugLevel) {
		Runtime memRuntime = null;
		try {
			memRuntime = Runtime.getRuntime();
		}catch(Exception exc) {
			exc.printStackTrace();
		}
		return (memRuntime != null) ? "MemoryUsageUtils --- maxMemory:" + memRuntime.maxMemory() + ", totalMemory:" + memRuntime.totalMemory() + 
			", freeMemory:" + memRuntime.freeMemory() : "Not available";
	}
	
	@SuppressWarnings("deprecation")
	public static String getTotalMemoryText(Context context) {
		ActivityManager activityManager = null;
		ActivityManager.MemoryInfo memoryInfo = null;
		try {
			activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
			memoryInfo = new ActivityManager.MemoryInfo();
			if(activityManager != null) {
				activityManager.getMemoryInfo(memoryInfo);
			}
		}catch(Exception exc) {
			exc.printStackTrace();
		}
		// totalMem needs API 16. Dividing by 1000 gives decimal thousands of bytes, so
		// 2,000,000,000 becomes "2000000".
		return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && memoryInfo != null) ? 
				String.valueOf(memoryInfo.totalMem/1000) : "Not available";
	}
	
	/**
	 * Gets the total memory as long value in MB, which is the full memory, the total running capacity
	 * of the device. It is not the 'heap' size.
	 * @param context The application context
	 * @return The long value representing the device's total memory in MB, 0 below API level 16. 
	 */
	@SuppressWarnings("deprecation")
	public static long getTotalMemoryMb(Context context) {
		ActivityManager activityManager = null;
		ActivityManager.MemoryInfo memoryInfo = null;
		try {
			activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
			memoryInfo = new ActivityManager.MemoryInfo();
			if(activityManager != null) {
				activityManager.getMemoryInfo(memoryInfo);
			}
		}catch(Exception exc) {
			exc.printStackTrace();
		}
		// Divides by 1,000,000 to give decimal MB, so 2,000,000,000 bytes gives 2000. Below API 16
		// it returns 0 without reading memoryInfo.
		return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) ? memoryInfo.totalMem/1000000 : 0;
	}
	
	/**
	 * Reads the contents of proc/meminfo.
	 * @param bTruncate true to return only the MemTotal value when it can be found
	 * @return The MemTotal value, or the concatenated file lines
	 */
	public static String getProcMemory(boolean bTruncate) {
		RandomAccessFile memStatsReader = null;
		StringBuilder recordValue = new StringBuilder();
		try {
			memStatsReader = new RandomAccessFile("proc/meminfo", "r");
			if(memStatsReader != null) {
				String curLine = null;
				// readLine strips line terminators, so the lines are joined with no separator. The
				// MemTotal extraction below depends on that.
				while((curLine = memStatsReader.readLine()) != null) {
					recordValue.append(curLine);
				}
			}
		}catch(Exception exc) {
			exc.printStackTrace();
		}finally {
			try {
				if(memStatsReader != null)
					memStatsReader.close();
			}catch(Exception exc) {
				exc.printStackTrace();
			}
		}
		
		if(bTruncate) {
			if(AppSettings.getInstance().isPaid()){
				Log.d("MemoryStatManager", "getProcMemory - bTruncate:true");
			}
			
			String rawData = (recordValue != null) ? recordValue.toString() : null;
			if(rawData != null && !"".equals(rawData.trim())) {
				if(AppSettings.getInstance().isPaid()){
					Log.d("MemoryStatManager", "getProcMemory - StringBuilder is not null");
				}
				
				if((rawData.indexOf("MemTotal:") != -1) && (rawData.indexOf("kBMemFree:") != -1)) {
					if(AppSettings.getInstance().isPaid()){
						Log.d("MemoryStatManager", "getProcMemory --- memory values are populated");
					}
					
					// The value is extracted only when MemTotal comes before MemFree. For example,
					// "MemTotal:  2048000 kBMemFree:" yields "2048000".
					if(rawData.indexOf("MemTotal:") < rawData.indexOf("kBMemFree:")) {
						if(AppSettings.getInstance().isPaid()){
							Log.d("MemoryStatManager", "getProcMemory --- They have been added to the right positions in the log file.");
						}
						
						//Lines are joined without separators, so the value ends where "kBMemFree:" begins
						return rawData.substring(rawData.indexOf("MemTotal:")+"MemTotal:".length(), 
								rawData.indexOf("kBMemFree:")).trim();
					}
				}
			}
		}
		// recordValue is never null, so an unreadable file returns "" rather than "Not available".
		return (recordValue != null) ? recordValue.toString() : "Not available";
	}
}
