/*
 * Tracks the names of nested KML folders as a stack, one entry per open folder, and works out from
 * them the airspace class and zone type that apply at the current depth. Callers push when a
 * folder opens, set its name once it is read, and pop when it closes. Each set and pop recomputes
 * the class and type, so the getters just return stored values.
 */
package com.alvedex.gpsairnavigator.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class FolderNameStack {
	/**
	 * A folder's name plus a flag, so the caller can tell whether a name has already been recorded
	 * for that folder.
	 */
	private class FolderStackEntry {
		private String name = null;
		private boolean is_set = false;

		public boolean isSet() { return is_set; }
		
		public void setName(String name) {
			this.name = name;
			this.is_set = true;
		}
		
		public String getName() { return name; }
	}

	private ArrayList<FolderStackEntry> name_stack = new ArrayList<>();
	private String current_class = "";
	private String current_type = "";
	
	private static final String[] CLASS_VALUES = {
		"CLASS A", "CLASS B", "CLASS C", "CLASS D", "CLASS E", "CLASS F", "CLASS G", "CLASS X"
	};
	private static final Set<String> CLASS_SET = new HashSet<String>(Arrays.asList(CLASS_VALUES));
	
	private static final String[] TYPE_VALUES = {
		"CTA/CTR",
		"AIRWAYS",
		"RESTRICTED",
		"PROHIBITED",
		"DANGER",
		"OTHER",
		"TRAINING ZONE",
		"TRAFFIC INFO",
		"GSEC",
		"MATZ",
		"TMZ",
		"BOUNDARY"
	};
	private static final Set<String> TYPE_SET = new HashSet<String>(Arrays.asList(TYPE_VALUES));
	
	public FolderNameStack() {
	}
	
	public void push() {
		name_stack.add(new FolderStackEntry());
	}
	
	/**
	 * Needs at least one pushed entry.
	 */
	public void pop() {
		name_stack.remove(name_stack.size() - 1);
		calcClassAndType();
	}
	
	public boolean isNameSet() {
		int ix = name_stack.size() - 1;
		if (ix < 0)
			throw new IndexOutOfBoundsException();
		return name_stack.get(ix).isSet();
	}
	
	public void setName(String name) {
		int ix = name_stack.size() - 1;
		name_stack.get(ix).setName(name);
		calcClassAndType();
	}
	
	public String getName() {
		int ix = name_stack.size() - 1;
		return name_stack.get(ix).getName();
	}
	
	public String getCurrentClass() {
		return current_class; 
	}
	
	public String getCurrentType() { return current_type; }
	
	/**
	 * Scans from the outermost folder inward, so the innermost matching name wins; e.g. folders
	 * "CLASS D" then "DANGER" give class "CLASS D" and type "DANGER". Unnamed entries hold null
	 * and match neither set.
	 */
	private void calcClassAndType() {
		current_class = "";
		current_type = "";
		for (FolderStackEntry entry : name_stack) {
			String name = entry.getName();
			if (CLASS_SET.contains(name))
				current_class = name;
			else if (TYPE_SET.contains(name))
				current_type = name;
		}
	}
}
