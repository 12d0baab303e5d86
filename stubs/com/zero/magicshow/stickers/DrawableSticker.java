package com.zero.magicshow.stickers;

/** Stand-in for magicshow's sticker (not served): PictureOverlingModel only names the type. */
public class DrawableSticker {
}
