/*
 * Callback reporting whether an id is selected or deselected.
 */
package com.melrorel.dialog;

public interface ChangeStatusDownload {
	public void setStatus(int id, boolean isSelect);
}
