/*
 * Adds to the selection-change callback a job selection that carries HTML details, and a notice
 * that selection was cleared.
 */
package com.dranetro.common.callback;

import com.dranetro.common.job.JobDetailHtml;

public interface ItemResultListener extends SelectionChangeListener {
	
	public void onJobSelected(int position, JobDetailHtml details);

	public void onCleared();
	
}
