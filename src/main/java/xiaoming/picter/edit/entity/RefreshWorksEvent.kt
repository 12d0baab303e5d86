package xiaoming.picter.edit.entity

/**
 * 用于刷新作品列表view
 */
class RefreshWorksEvent
