/*
 * Fieldless marker event; receiving one makes subscribed fragments reapply the current theme
 * background.
 */
package xiaoming.picter.edit.entity;

public class ChangeThemeEvent {
}
