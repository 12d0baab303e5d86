/*
 * Pairs a DrawableSticker with a picture string, both fixed at construction.
 */
package xiaoming.picter.edit.entity

import com.zero.magicshow.stickers.DrawableSticker

class PictureOverlingModel(
    val sticker: DrawableSticker,
    val picture: String
)
