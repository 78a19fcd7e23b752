/*
 * Holds int ids for drawable resources as public static final fields so other code can refer to
 * each one by name; the class holds only these constants.
 */
package app.drawables;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {
    /**
     * Assigned in the static block rather than inline, so unlike the fields with literal
     * initializers it is not a compile-time constant and readers get its value through class
     * initialization instead of a copy compiled into their own code.
     */
    public static final int above_shadow;
    public static final int below_shadow;
    /**
     * The notification ids that follow take consecutive values in the order the fields are
     * declared.
     */
    public static final int notification_action_background = 2131165367;
    public static final int notification_bg = 2131165368;
    public static final int notification_bg_low = 2131165369;
    public static final int notification_bg_low_normal = 2131165370;
    public static final int notification_bg_low_pressed = 2131165371;
    public static final int notification_bg_normal = 2131165372;
    public static final int notification_bg_normal_pressed = 2131165373;
    public static final int notification_icon_background = 2131165374;
    public static final int notification_template_icon_bg = 2131165375;
    public static final int notification_template_icon_low_bg = 2131165376;
    public static final int notification_tile_bg = 2131165377;
    public static final int notify_panel_notification_icon_bg = 2131165378;

    static {
        above_shadow = 2131165274;
        below_shadow = 2131165277;
    }
}
