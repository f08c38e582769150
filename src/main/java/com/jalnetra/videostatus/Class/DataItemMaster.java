/*
 * Plain serializable record that holds a video's image URL, video URL, id, name and preview
 * bitmap.
 */
package com.jalnetra.videostatus.Class;

import android.graphics.Bitmap;

import java.io.Serializable;

public class DataItemMaster implements Serializable {

    public String imgurl;
    public String videourl;
    public String Id;
    public String name;
    public Bitmap bImagePreview;
}
