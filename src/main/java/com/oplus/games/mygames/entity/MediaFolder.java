package com.oplus.games.mygames.entity;

/** A folder of media files found by the moments scan. */
public class MediaFolder {
}
