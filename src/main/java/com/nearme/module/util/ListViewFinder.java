/*
 * Finds the first AbsListView in a view tree by a depth-first search in child order. It returns
 * the root itself if the root is one, and null if none is found or the root is null.
 */
package com.nearme.module.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

public class ListViewFinder {
    
    public static AbsListView findAbsListView(View root){
        AbsListView ret = null;
        
        if (root instanceof AbsListView){
            ret = (AbsListView) root;
        }else if (root instanceof ViewGroup){
            ViewGroup group = (ViewGroup) root;
            int intFlag = 0;
            int childCount = group.getChildCount();
            while (intFlag < childCount){
                // A match inside an earlier child wins over later siblings, and the search stops
                // at the first one.
                AbsListView child = findAbsListView(group.getChildAt(intFlag));
                if (child != null){
                    ret = child;
                    break;
                }
                intFlag++ ;
            }
        }
        
        return ret;
    }
}
