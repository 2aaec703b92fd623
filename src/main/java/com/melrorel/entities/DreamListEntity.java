/*
 * Serializable holder that wraps a list of DreamEntity objects. The list is stored by reference,
 * so later changes to it are seen through getDreams.
 */
package com.melrorel.entities;

import java.io.Serializable;
import java.util.ArrayList;

public class DreamListEntity implements Serializable {

	private static final long serialVersionUID = -2608776161775315674L;
	private ArrayList<DreamEntity> dreams;
	public DreamListEntity(ArrayList<DreamEntity> dreams){
		this.setDreams(dreams);
	}
	public ArrayList<DreamEntity> getDreams() {
		return dreams;
	}
	public void setDreams(ArrayList<DreamEntity> dreams) {
		this.dreams = dreams;
	}
	
}
