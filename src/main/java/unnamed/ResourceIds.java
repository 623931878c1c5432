/*
 * Holds integer identifiers for an app's resources in twelve nested holders, one per kind of
 * resource, with no methods and no instance state; other code reads the static fields directly.
 * Eleven holders map each name to one int, and their value bands do not overlap: Attr spans
 * 2130771968 to 2130772151, Drawable 2130837504 to 2130837852, Layout 2130903040 to 2130903189,
 * and so on up to Bool's 2131427335. Styleable groups Attr values: each int[] lists them in
 * ascending order, and each int named Group_attr is a position in that array, so
 * CircleImageView[CircleImageView_border_color] is slot 1, 2130771973, the value of
 * Attr.border_color.
 */
package unnamed;

/**
 * Resource identifiers grouped by kind, one nested class per kind. Every int here is a static
 * final field set from a literal, so javac copies its value into each class that reads it; a
 * changed number reaches a caller only after that caller is recompiled. The int[] arrays in
 * Styleable are not constants and are read at run time. The same simple name can appear in several
 * nested classes with unrelated values, for example Attr.tag is 2130772006 while Layout.tag is
 * 2130903154, so a reference should name its nested class; with on-demand static imports of two
 * such classes, a bare use of the shared name does not compile.
 */
public final class ResourceIds {

    /**
     * Animation identifiers, 2130968576 to 2130968592. The values rise by one in the order the
     * fields are listed, so actionsheet_dialog_in is the lowest and
     * umeng_socialize_slide_out_from_bottom the highest. An in and out pair, such as
     * default_anim_in (2130968579) and default_anim_out (2130968580), is two separate ints with
     * nothing linking them but the name, so a caller that starts with one and ends with the other
     * has to pick both constants itself.
     */
    public static final class Anim {
        public static final int actionsheet_dialog_in = 2130968576;
        public static final int actionsheet_dialog_out = 2130968577;
        /**
         * anim_stay has no in or out partner here; it is the single value 2130968578, between the
         * action sheet pair and the default pair.
         */
        public static final int anim_stay = 2130968578;
        public static final int default_anim_in = 2130968579;
        public static final int default_anim_out = 2130968580;
        /**
         * found_exit and found_show (2130968581 and 2130968582) are the one pair here named exit
         * and show rather than in and out, so a search for the _out suffix does not turn up this
         * exit animation.
         */
        public static final int found_exit = 2130968581;
        public static final int found_show = 2130968582;
        public static final int slide_in_from_up = 2130968583;
        public static final int slide_out_to_up = 2130968584;
        public static final int tools_album_slide_in = 2130968585;
        public static final int tools_album_slide_out = 2130968586;
        public static final int umeng_socialize_fade_in = 2130968587;
        public static final int umeng_socialize_fade_out = 2130968588;
        public static final int umeng_socialize_shareboard_animation_in = 2130968589;
        public static final int umeng_socialize_shareboard_animation_out = 2130968590;
        public static final int umeng_socialize_slide_in_from_bottom = 2130968591;
        public static final int umeng_socialize_slide_out_from_bottom = 2130968592;
    }

    /**
     * Attribute identifiers, the values every Styleable array is built from. They span 2130771968
     * (ptrAdapterViewBackground) to 2130772151 (fadeLength), but the fields are listed by name, so
     * neighbours here are seldom neighbours in value: absListViewStyle is 2130771999 and the next
     * field, accessibilityFocusable, is 2130772071. To find where an attribute is read, look for
     * its value in a Styleable array; its position there, not its place in this list, is what the
     * index constants hold.
     */
    public static final class Attr {
        public static final int absListViewStyle = 2130771999;
        /**
         * Last slot of Styleable.View: 2130772071 minus that array's first entry, Attr.id
         * (2130772005), is 66, which is the value of View_accessibilityFocusable. No View_ index
         * is higher, so 66 is also the largest index that array accepts.
         */
        public static final int accessibilityFocusable = 2130772071;
        /**
         * Index 7 of Styleable.ViewGroup, whose ten entries run 2130772072 to 2130772081;
         * 2130772079 minus 2130772072 gives the 7.
         */
        public static final int addStatesFromChildren = 2130772079;
        /**
         * Styleable.View_alpha is 50 because alpha (2130772055) is 50 above Attr.id, the first
         * value of Styleable.View, and that array's 67 entries rise by one with no gaps.
         */
        public static final int alpha = 2130772055;
        public static final int alwaysDrawnWithCache = 2130772078;
        public static final int animateLayoutChanges = 2130772072;
        public static final int animationCache = 2130772076;
        /**
         * Listed after border_width yet one higher in value (2130771973 against 2130771972), so in
         * Styleable.CircleImageView border_width is index 0 and border_color index 1; alphabetical
         * order in this class does not decide array order.
         */
        public static final int border_color = 2130771973;
        public static final int border_width = 2130771972;
        /**
         * Index 8 of Styleable.DialogStyle, after buttonBackgroundColorNormal at 6 and
         * buttonBackgroundColorPressed at 7, since 2130772109 is the largest of the three; the
         * name order here, Focused, Normal, Pressed, is not the slot order.
         */
        public static final int buttonBackgroundColorFocused = 2130772109;
        public static final int buttonBackgroundColorNormal = 2130772107;
        public static final int buttonBackgroundColorPressed = 2130772108;
        public static final int buttonSeparatorColor = 2130772106;
        public static final int buttonTextColor = 2130772105;
        /**
         * Index 6 of Styleable.AbsListView: 2130772088 minus listSelector's 2130772082, that
         * array's first entry.
         */
        public static final int cacheColorHint = 2130772088;
        /**
         * Used by two groups at different slots: index 2 of Styleable.CirclePageIndicator and
         * index 1 of Styleable.LinePageIndicator. The slot belongs to the group, not to the
         * attribute, so each group keeps its own _centered constant and the two are not
         * interchangeable.
         */
        public static final int centered = 2130772127;
        /**
         * Index 9 of Styleable.AbsListView (2130772091 minus 2130772082), one of eleven slots
         * numbered 0 to 10.
         */
        public static final int choiceMode = 2130772091;
        public static final int clickable = 2130772041;
        /**
         * clipChildren and clipToPadding are 2130772073 and 2130772074, slots 1 and 2 of
         * Styleable.ViewGroup; clipPadding, listed between them here, belongs to the title
         * indicator group instead.
         */
        public static final int clipChildren = 2130772073;
        /**
         * Index 4 of Styleable.TitlePageIndicator, the first attribute after that array's jump
         * from selectedColor (2130772128, index 3) to 2130772138.
         */
        public static final int clipPadding = 2130772138;
        public static final int clipToPadding = 2130772074;
        public static final int contentDescription = 2130772052;
        public static final int cropImageStyle = 2130771995;
        /**
         * Last of the four Styleable.FlowLayout entries, index 3, one above Attr.orientation in
         * value.
         */
        public static final int debugDraw = 2130772117;
        public static final int descendantFocusability = 2130772080;
        /**
         * First slot of Styleable.DialogStyle, so DialogStyle_dialogBackground is 0; the other
         * twelve attributes of that group follow it in value up to 2130772113.
         */
        public static final int dialogBackground = 2130772101;
        /**
         * Slot 0 of Styleable.ListView, which holds five consecutive attributes up to
         * overScrollFooter at 2130772097.
         */
        public static final int dividerHeight = 2130772093;
        public static final int drawSelectorOnTop = 2130772083;
        public static final int drawingCacheQuality = 2130772045;
        public static final int duplicateParentState = 2130772047;
        /**
         * fades, fadeDelay and fadeLength are 2130772149 to 2130772151, the three highest Attr
         * values, and fill slots 2 to 4 of Styleable.UnderlinePageIndicator in that order, so
         * fadeDelay is 3 although it is listed first of the three here.
         */
        public static final int fadeDelay = 2130772150;
        public static final int fadeLength = 2130772151;
        public static final int fadeScrollbars = 2130772023;
        public static final int fades = 2130772149;
        public static final int fadingEdge = 2130772033;
        public static final int fadingEdgeLength = 2130772035;
        public static final int fastScrollAlwaysVisible = 2130772092;
        public static final int fastScrollEnabled = 2130772089;
        /**
         * Index 4 of Styleable.CirclePageIndicator; strokeWidth (2130772129) sits below it at
         * index 3 even though it is listed much later in this class.
         */
        public static final int fillColor = 2130772131;
        public static final int filterTouchesWhenObscured = 2130772044;
        public static final int fitsSystemWindows = 2130772019;
        public static final int focusable = 2130772016;
        public static final int focusableInTouchMode = 2130772017;
        /**
         * The footer attributes run 2130772139 to 2130772144 in the order footerColor,
         * footerLineHeight, footerIndicatorStyle, footerIndicatorHeight,
         * footerIndicatorUnderlinePadding, footerPadding, which makes them slots 5 to 10 of
         * Styleable.TitlePageIndicator.
         */
        public static final int footerColor = 2130772139;
        public static final int footerDividersEnabled = 2130772095;
        public static final int footerIndicatorHeight = 2130772142;
        public static final int footerIndicatorStyle = 2130772141;
        public static final int footerIndicatorUnderlinePadding = 2130772143;
        public static final int footerLineHeight = 2130772140;
        public static final int footerPadding = 2130772144;
        /**
         * Last slot of Styleable.LinePageIndicator, index 6, one above lineWidth (2130772136) at
         * index 5.
         */
        public static final int gapWidth = 2130772137;
        public static final int hapticFeedbackEnabled = 2130772051;
        public static final int headerDividersEnabled = 2130772094;
        /**
         * Slot 0 of Styleable.CropImageView; showThirds (2130771997) and showHandles (2130771998)
         * follow at 1 and 2.
         */
        public static final int highlightColor = 2130771996;
        /**
         * Not the same attribute as layout_horizontalSpacing (2130772119): this one is index 0 of
         * Styleable.FlowLayout, the other index 1 of Styleable.FlowLayout_LayoutParams, so reading
         * one array with the other's index constant gets a different attribute or runs past the
         * end.
         */
        public static final int horizontalSpacing = 2130772114;
        /**
         * Attr.id (2130772005) is an attribute identifier and shares nothing with the values in
         * the Id class, which start at 2131296256. It is the first entry of Styleable.View, so
         * View_id is 0 and every other View_ index is measured from it.
         */
        public static final int id = 2130772005;
        public static final int importantForAccessibility = 2130772070;
        public static final int isScrollContainer = 2130772022;
        public static final int keepScreenOn = 2130772046;
        /**
         * Index 61 of Styleable.View; with layoutDirection (62), textDirection (63) and
         * textAlignment (64) it forms a run whose View_ indexes equal the value minus 2130772005.
         */
        public static final int layerType = 2130772066;
        public static final int layoutAnimation = 2130772075;
        public static final int layoutDirection = 2130772067;
        /**
         * Index 1 of Styleable.FlowLayout_LayoutParams; layout_newLine (2130772118) is slot 0 and
         * layout_verticalSpacing slot 2. These indexes apply only to that array, never to
         * Styleable.FlowLayout.
         */
        public static final int layout_horizontalSpacing = 2130772119;
        public static final int layout_newLine = 2130772118;
        public static final int layout_verticalSpacing = 2130772120;
        /**
         * Index 11 of Styleable.TitlePageIndicator, right after footerPadding at 10.
         */
        public static final int linePosition = 2130772145;
        /**
         * Index 5 of Styleable.LinePageIndicator. Values jump by six from unselectedColor
         * (2130772130) to this 2130772136, but array slots have no gaps, so the index is 5, one
         * after unselectedColor's 4.
         */
        public static final int lineWidth = 2130772136;
        /**
         * The four listItem attributes take the last slots of Styleable.DialogStyle in value
         * order: listItemColorNormal 9, listItemColorFocused 10, listItemColorPressed 11 and
         * listItemSeparatorColor 12, matching their values 2130772110 to 2130772113.
         */
        public static final int listItemColorFocused = 2130772111;
        public static final int listItemColorNormal = 2130772110;
        public static final int listItemColorPressed = 2130772112;
        public static final int listItemSeparatorColor = 2130772113;
        /**
         * Slot 0 of Styleable.AbsListView; every other AbsListView_ index is its attribute's value
         * minus this one's 2130772082.
         */
        public static final int listSelector = 2130772082;
        public static final int listViewStyle = 2130772000;
        public static final int longClickable = 2130772042;
        /**
         * matProg_barColor is index 1 of Styleable.ProgressWheel, not 0:
         * matProg_progressIndeterminate (2130771974) is one lower and takes slot 0. The ten
         * matProg_ values run 2130771974 to 2130771983 and fill ProgressWheel in numeric order, so
         * matProg_barWidth (2130771982) is slot 8.
         */
        public static final int matProg_barColor = 2130771975;
        public static final int matProg_barSpinCycleTime = 2130771979;
        public static final int matProg_barWidth = 2130771982;
        public static final int matProg_circleRadius = 2130771980;
        public static final int matProg_fillRadius = 2130771981;
        public static final int matProg_linearProgress = 2130771983;
        public static final int matProg_progressIndeterminate = 2130771974;
        public static final int matProg_rimColor = 2130771976;
        public static final int matProg_rimWidth = 2130771977;
        public static final int matProg_spinSpeed = 2130771978;
        /**
         * max (2130771985) is one above progress (2130771984), so in Styleable.NumberProgressBar
         * progress comes first at 0 and max at 1, even though max is listed first here.
         */
        public static final int max = 2130771985;
        public static final int messageTextColor = 2130772104;
        public static final int minHeight = 2130772048;
        public static final int minWidth = 2130772049;
        public static final int nextFocusDown = 2130772039;
        public static final int nextFocusForward = 2130772040;
        public static final int nextFocusLeft = 2130772036;
        public static final int nextFocusRight = 2130772037;
        public static final int nextFocusUp = 2130772038;
        /**
         * The single entry of Styleable.Themes, read with Themes_numberProgressBarStyle, which is
         * 0.
         */
        public static final int numberProgressBarStyle = 2130771994;
        public static final int onClick = 2130772053;
        /**
         * Index 2 of Styleable.FlowLayout. The circle indicator does not read this attribute: its
         * orientation slot, CirclePageIndicator_android_orientation, holds 16842948, a value below
         * every Attr field.
         */
        public static final int orientation = 2130772116;
        public static final int overScrollFooter = 2130772097;
        public static final int overScrollHeader = 2130772096;
        public static final int overScrollMode = 2130772054;
        public static final int padding = 2130772009;
        public static final int paddingBottom = 2130772013;
        public static final int paddingEnd = 2130772015;
        public static final int paddingLeft = 2130772010;
        public static final int paddingRight = 2130772012;
        public static final int paddingStart = 2130772014;
        public static final int paddingTop = 2130772011;
        /**
         * Index 5 of Styleable.CirclePageIndicator, between fillColor at 4 and radius at 6.
         */
        public static final int pageColor = 2130772132;
        public static final int persistentDrawingCache = 2130772077;
        /**
         * The four pla attributes are 2130772001 to 2130772004. plaLandscapeColumnNumber comes
         * last by name but second by value, so it is index 1 of Styleable.PinterestLikeAdapterView
         * and the two padding attributes are 2 and 3.
         */
        public static final int plaColumnNumber = 2130772001;
        public static final int plaColumnPaddingLeft = 2130772003;
        public static final int plaColumnPaddingRight = 2130772004;
        public static final int plaLandscapeColumnNumber = 2130772002;
        /**
         * Slot 0 of Styleable.NumberProgressBar. Attr.progress (2130771984) is an attribute value,
         * while Id.progress (2131296325) is a view identifier; both are plain ints, so the
         * compiler accepts either where the other belongs.
         */
        public static final int progress = 2130771984;
        /**
         * NumberProgressBar slots follow value, not name: progress_unreached_color (2130771986) is
         * 2, progress_reached_color 3, progress_reached_bar_height 4,
         * progress_unreached_bar_height 5, progress_text_size 6, progress_text_color 7,
         * progress_text_offset 8 and progress_text_visibility 9.
         */
        public static final int progress_reached_bar_height = 2130771988;
        public static final int progress_reached_color = 2130771987;
        public static final int progress_text_color = 2130771991;
        public static final int progress_text_offset = 2130771992;
        public static final int progress_text_size = 2130771990;
        public static final int progress_text_visibility = 2130771993;
        public static final int progress_unreached_bar_height = 2130771989;
        public static final int progress_unreached_color = 2130771986;
        /**
         * The lowest Attr value, 2130771968, and slot 0 of Styleable.PullToRefresh; the four ptr
         * attributes are consecutive and keep their listed order as slots 0 to 3.
         */
        public static final int ptrAdapterViewBackground = 2130771968;
        public static final int ptrHeaderBackground = 2130771969;
        public static final int ptrHeaderTextColor = 2130771970;
        public static final int ptrMode = 2130771971;
        /**
         * Index 6 of Styleable.CirclePageIndicator. LinePageIndicator has no radius slot; its
         * index 6 is gapWidth, so a mixed-up index constant reads a width instead.
         */
        public static final int radius = 2130772133;
        public static final int requiresFadingEdge = 2130772034;
        public static final int rotation = 2130772060;
        public static final int rotationX = 2130772061;
        public static final int rotationY = 2130772062;
        public static final int saveEnabled = 2130772043;
        public static final int scaleX = 2130772063;
        public static final int scaleY = 2130772064;
        public static final int scrollX = 2130772007;
        public static final int scrollY = 2130772008;
        public static final int scrollbarAlwaysDrawHorizontalTrack = 2130772031;
        public static final int scrollbarAlwaysDrawVerticalTrack = 2130772032;
        public static final int scrollbarDefaultDelayBeforeFade = 2130772025;
        public static final int scrollbarFadeDuration = 2130772024;
        public static final int scrollbarSize = 2130772026;
        public static final int scrollbarStyle = 2130772021;
        public static final int scrollbarThumbHorizontal = 2130772027;
        public static final int scrollbarThumbVertical = 2130772028;
        public static final int scrollbarTrackHorizontal = 2130772029;
        public static final int scrollbarTrackVertical = 2130772030;
        public static final int scrollbars = 2130772020;
        public static final int scrollingCache = 2130772085;
        /**
         * The three sdl attributes are the slots of Styleable.StyledDialogs: sdlDialogStyle at 0,
         * then sdlTitleTextStyle (2130772099) at 1 and sdlMessageTextStyle (2130772100) at 2, the
         * reverse of the order the last two are listed in.
         */
        public static final int sdlDialogStyle = 2130772098;
        public static final int sdlMessageTextStyle = 2130772100;
        public static final int sdlTitleTextStyle = 2130772099;
        /**
         * Index 12 of Styleable.TitlePageIndicator. Bool.default_title_indicator_selected_bold
         * (2131427334) is a separate boolean-resource identifier with a similar name and a value
         * in another range.
         */
        public static final int selectedBold = 2130772146;
        /**
         * Shared by three groups at three slots: index 2 of Styleable.LinePageIndicator, 3 of
         * TitlePageIndicator and 1 of UnderlinePageIndicator. Reading it needs the index constant
         * of the group whose array is being read.
         */
        public static final int selectedColor = 2130772128;
        /**
         * Index 2 of Styleable.CropImageView; showThirds, listed after it, is index 1 because its
         * value is one lower.
         */
        public static final int showHandles = 2130771998;
        public static final int showThirds = 2130771997;
        public static final int smoothScrollbar = 2130772090;
        /**
         * Index 7 of Styleable.CirclePageIndicator, the only group whose array holds 2130772134.
         */
        public static final int snap = 2130772134;
        public static final int soundEffectsEnabled = 2130772050;
        public static final int splitMotionEvents = 2130772081;
        public static final int stackFromBottom = 2130772084;
        /**
         * The last slot, 8, of Styleable.CirclePageIndicator, as 2130772135 is the highest value
         * in that array.
         */
        public static final int strokeColor = 2130772135;
        /**
         * At index 3 in both CirclePageIndicator and LinePageIndicator; the numbers agree only
         * because each array has exactly three entries below 2130772129. The two index constants
         * are separate, and inserting an entry below it in one array would move only that group's
         * slot.
         */
        public static final int strokeWidth = 2130772129;
        /**
         * Index 1 of Styleable.View, right after Attr.id.
         */
        public static final int tag = 2130772006;
        public static final int textAlignment = 2130772069;
        public static final int textDirection = 2130772068;
        public static final int textFilterEnabled = 2130772086;
        /**
         * titlePadding (2130772147) and topPadding (2130772148) fill the last two slots of
         * Styleable.TitlePageIndicator, 13 and 14.
         */
        public static final int titlePadding = 2130772147;
        public static final int titleSeparatorColor = 2130772103;
        public static final int titleTextColor = 2130772102;
        public static final int topPadding = 2130772148;
        /**
         * Index 5 of Styleable.AbsListView (2130772087 minus 2130772082).
         */
        public static final int transcriptMode = 2130772087;
        /**
         * transformPivotX and transformPivotY are slots 53 and 54 of Styleable.View, while
         * translationX and translationY, listed after them, are slots 51 and 52: value, not name,
         * sets the slot.
         */
        public static final int transformPivotX = 2130772058;
        public static final int transformPivotY = 2130772059;
        public static final int translationX = 2130772056;
        public static final int translationY = 2130772057;
        /**
         * Index 4 of Styleable.LinePageIndicator, the last slot before the value jump to
         * lineWidth.
         */
        public static final int unselectedColor = 2130772130;
        public static final int verticalScrollbarPosition = 2130772065;
        public static final int verticalSpacing = 2130772115;
        /**
         * Index 13 of Styleable.View: 2130772018 minus 2130772005. Id.gone, Id.visible and
         * Id.invisible are separate constants in the Id range and are not slots of any Styleable
         * array.
         */
        public static final int visibility = 2130772018;
        /**
         * The six vpi attributes are 2130772121 to 2130772126 and fill
         * Styleable.ViewPagerIndicator in value order, so vpiTitlePageIndicatorStyle (2130772124)
         * is slot 3 and vpiTabPageIndicatorStyle (2130772125) slot 4, the opposite of their order
         * by name.
         */
        public static final int vpiCirclePageIndicatorStyle = 2130772121;
        public static final int vpiIconPageIndicatorStyle = 2130772122;
        public static final int vpiLinePageIndicatorStyle = 2130772123;
        public static final int vpiTabPageIndicatorStyle = 2130772125;
        public static final int vpiTitlePageIndicatorStyle = 2130772124;
        public static final int vpiUnderlinePageIndicatorStyle = 2130772126;
    }

    /**
     * Boolean resource identifiers, 2131427328 to 2131427335. A field holds only the identifier,
     * not a true or false value; the three spb_default_ entries listed last take the three lowest
     * values.
     */
    public static final class Bool {
        /**
         * The defaults for one indicator are split by type across nested classes. For the circle
         * indicator, centered and snap are here, its colors are Color.default_circle_indicator_*,
         * radius and stroke width are in Dimen, and orientation is in IntegerRes.
         */
        public static final int default_circle_indicator_centered = 2131427331;
        public static final int default_circle_indicator_snap = 2131427332;
        /**
         * Shares a name with Attr.centered, which is slot 1 of Styleable.LinePageIndicator; the
         * Bool value 2131427333 and the Attr value 2130772127 lie in different ranges and can't
         * stand in for each other.
         */
        public static final int default_line_indicator_centered = 2131427333;
        /**
         * One higher in value than the line indicator entry above it; apart from the three
         * spb_default_ fields, which open the range, Bool values rise with list order from
         * 2131427331 to 2131427335.
         */
        public static final int default_title_indicator_selected_bold = 2131427334;
        /**
         * Matches Attr.fades by name only; that attribute is slot 2 of
         * Styleable.UnderlinePageIndicator, while this is a Bool identifier, 2131427335, the
         * highest in the class.
         */
        public static final int default_underline_indicator_fades = 2131427335;
        /**
         * The three spb_default_ booleans do not follow list order in value: spb_default_reversed
         * is 2131427328, spb_default_mirror_mode 2131427329 and
         * spb_default_progressiveStart_activated 2131427330.
         */
        public static final int spb_default_mirror_mode = 2131427329;
        public static final int spb_default_progressiveStart_activated = 2131427330;
        public static final int spb_default_reversed = 2131427328;
    }

    /**
     * Drawable identifiers. Values largely climb by one down the list, from about_icon at
     * 2130837504 to wheel_val at 2130837851, so neighbouring names mostly have neighbouring
     * values. The one entry out of step is draw_gray, listed among the d names but holding
     * 2130837852, the highest value in the class.
     */
    public static final class Drawable {
        public static final int about_icon = 2130837504;
        public static final int action_add = 2130837505;
        public static final int action_back_selector = 2130837506;
        public static final int action_back_white = 2130837507;
        public static final int action_bar_bottom_area_selector = 2130837508;
        public static final int action_btn_selector = 2130837509;
        /**
         * The four action sheet selectors are bottom, middle, single and top at 2130837510 to
         * 2130837513; the toast_actionsheet_ entries further down give a normal and a pressed
         * image for the same four positions.
         */
        public static final int actionsheet_bottom_selector = 2130837510;
        public static final int actionsheet_middle_selector = 2130837511;
        public static final int actionsheet_single_selector = 2130837512;
        public static final int actionsheet_top_selector = 2130837513;
        public static final int activity_time = 2130837514;
        /**
         * The three alert dialog selectors, left, right and single, are 2130837515 to 2130837517;
         * their pressed images are toast_alert_btn_left_pressed, toast_alert_btn_right_pressed and
         * toast_alert_btn_single_pressed at 2130837748 to 2130837750.
         */
        public static final int alertdialog_left_selector = 2130837515;
        public static final int alertdialog_right_selector = 2130837516;
        public static final int alertdialog_single_selector = 2130837517;
        public static final int arrow_normal = 2130837518;
        public static final int arrow_selctor = 2130837519;
        public static final int arrow_selected = 2130837520;
        public static final int back = 2130837521;
        public static final int background = 2130837522;
        /**
         * Drawable.border_gray (2130837527) and Color.border_gray (2131034148) are two different
         * resources with one simple name, and a value taken from one class never equals the other.
         */
        public static final int border = 2130837523;
        public static final int border_city = 2130837524;
        public static final int border_city_alp = 2130837525;
        public static final int border_code = 2130837526;
        public static final int border_gray = 2130837527;
        public static final int border_white = 2130837528;
        public static final int btn_comment_seletor_action = 2130837529;
        public static final int btn_comment_shape = 2130837530;
        public static final int btn_comment_shape_pla = 2130837531;
        public static final int btn_exit_green = 2130837532;
        public static final int btn_found_seletor_action = 2130837533;
        public static final int btn_gray_pressed = 2130837534;
        public static final int btn_login_seletor_action = 2130837535;
        public static final int btn_nochange_selector = 2130837536;
        public static final int btn_order_cancle_selector = 2130837537;
        public static final int btn_order_sure_selector_red = 2130837538;
        public static final int btn_price_shape = 2130837539;
        public static final int btn_price_shape_pla = 2130837540;
        public static final int btn_red_pressed = 2130837541;
        public static final int btn_red_stroke = 2130837542;
        public static final int btn_selector_city = 2130837543;
        public static final int btn_selector_gray = 2130837544;
        public static final int btn_selector_white = 2130837545;
        public static final int btn_sure_seletor_action = 2130837546;
        /**
         * check_ticket_done, check_ticket_tooth and check_ticket_tooths are three separate values,
         * 2130837547 to 2130837549; the last two differ only by the trailing s.
         */
        public static final int check_ticket_done = 2130837547;
        public static final int check_ticket_tooth = 2130837548;
        public static final int check_ticket_tooths = 2130837549;
        public static final int choose_eara_item_selector = 2130837550;
        public static final int choose_item_right = 2130837551;
        public static final int choose_item_selected = 2130837552;
        public static final int choose_plate_item_selector = 2130837553;
        public static final int code = 2130837554;
        public static final int collection = 2130837555;
        public static final int collection_press = 2130837556;
        public static final int collection_pressed = 2130837557;
        public static final int comment_btn = 2130837558;
        /**
         * The six crop__ drawables, divider through tile, are consecutive from 2130837559 to
         * 2130837564, mirroring the crop__ entries in Color, Dimen, Layout, StringRes and Style,
         * which carry values of their own.
         */
        public static final int crop__divider = 2130837559;
        public static final int crop__ic_cancel = 2130837560;
        public static final int crop__ic_done = 2130837561;
        public static final int crop__selectable_background = 2130837562;
        public static final int crop__texture = 2130837563;
        public static final int crop__tile = 2130837564;
        public static final int dismiss = 2130837565;
        public static final int district = 2130837566;
        public static final int donate_detail_clock = 2130837567;
        public static final int donate_detail_introduce = 2130837568;
        public static final int donate_detail_user = 2130837569;
        public static final int donate_item_box = 2130837570;
        public static final int donate_pay_list_note = 2130837571;
        public static final int donate_timer = 2130837572;
        /**
         * Holds 2130837852, one above wheel_val, the last field listed; every other entry's value
         * follows list order, so this is the only drawable whose value can't be guessed from its
         * place in the class.
         */
        public static final int draw_gray = 2130837852;
        public static final int edit_bg = 2130837573;
        public static final int end_tag = 2130837574;
        public static final int exchange_tag = 2130837575;
        public static final int forum_tag_close = 2130837576;
        public static final int found = 2130837577;
        public static final int free_tag = 2130837578;
        public static final int go = 2130837579;
        public static final int go_page = 2130837580;
        public static final int goods_charity_item_part = 2130837581;
        public static final int goods_detail_mark = 2130837582;
        public static final int goods_details_city = 2130837583;
        public static final int goods_details_district = 2130837584;
        public static final int goods_details_location = 2130837585;
        public static final int goods_edit = 2130837586;
        public static final int goods_empty_bg = 2130837587;
        public static final int goods_list_radio_arrow_mini = 2130837588;
        public static final int goods_list_radio_arrow_mini_checked = 2130837589;
        public static final int goods_list_radio_less_checked = 2130837590;
        public static final int goods_list_radio_more_checked = 2130837591;
        public static final int goods_list_radio_rank = 2130837592;
        public static final int goods_list_rank_selctor = 2130837593;
        public static final int goods_radius_btn_city = 2130837594;
        public static final int goods_radius_btn_location = 2130837595;
        public static final int goods_trash = 2130837596;
        public static final int goods_up = 2130837597;
        public static final int green_heart = 2130837598;
        public static final int guide_first_buy_close = 2130837599;
        public static final int guide_first_buy_content = 2130837600;
        public static final int guide_first_buy_description = 2130837601;
        public static final int guide_first_buy_more = 2130837602;
        public static final int guide_first_buy_touch_me = 2130837603;
        public static final int guide_no_love_how = 2130837604;
        public static final int guide_no_love_title = 2130837605;
        public static final int guide_share_after_bug_btn = 2130837606;
        public static final int guide_share_after_bug_content = 2130837607;
        /**
         * heart (2130837608) is separate from green_heart (2130837598), red_heart (2130837712),
         * home_heart (2130837615) and logo_heart (2130837659); each is its own drawable.
         */
        public static final int heart = 2130837608;
        public static final int home_charity = 2130837609;
        public static final int home_donate = 2130837610;
        public static final int home_event = 2130837611;
        public static final int home_gift = 2130837612;
        public static final int home_goods = 2130837613;
        public static final int home_gv_bg = 2130837614;
        public static final int home_heart = 2130837615;
        public static final int home_radio_selector = 2130837616;
        public static final int home_sale = 2130837617;
        public static final int home_used = 2130837618;
        public static final int horizontal_line = 2130837619;
        public static final int how_earn_button_publish = 2130837620;
        public static final int how_earn_button_recommend = 2130837621;
        public static final int how_earn_content = 2130837622;
        public static final int ic_delete = 2130837623;
        public static final int ic_launcher = 2130837624;
        public static final int ic_pulltorefresh_arrow = 2130837625;
        public static final int icon = 2130837626;
        public static final int icon_delete = 2130837627;
        public static final int icon_gcoding = 2130837628;
        /**
         * image_loder_empty, image_loder_error and image_loder_stub are consecutive, 2130837629 to
         * 2130837631, and have to be used with the names spelled as they stand.
         */
        public static final int image_loder_empty = 2130837629;
        public static final int image_loder_error = 2130837630;
        public static final int image_loder_stub = 2130837631;
        /**
         * introductory_page1 to introductory_page4 are 2130837632 to 2130837635, with
         * introductory_start at 2130837636. A page number past 4 has no field, and a reference to
         * one does not compile.
         */
        public static final int introductory_page1 = 2130837632;
        public static final int introductory_page2 = 2130837633;
        public static final int introductory_page3 = 2130837634;
        public static final int introductory_page4 = 2130837635;
        public static final int introductory_start = 2130837636;
        public static final int item_express = 2130837637;
        public static final int item_fashion_bg = 2130837638;
        public static final int item_person = 2130837639;
        /**
         * level1 to level9 hold consecutive values 2130837640 to 2130837648, so as these numbers
         * stand levelN equals level1 plus N minus 1 for N from 1 to 9; that holds only while the
         * values stay consecutive, and a level past 9 has no drawable here.
         */
        public static final int level1 = 2130837640;
        public static final int level2 = 2130837641;
        public static final int level3 = 2130837642;
        public static final int level4 = 2130837643;
        public static final int level5 = 2130837644;
        public static final int level6 = 2130837645;
        public static final int level7 = 2130837646;
        public static final int level8 = 2130837647;
        public static final int level9 = 2130837648;
        public static final int limit = 2130837649;
        public static final int limit2 = 2130837650;
        public static final int list_empty = 2130837651;
        public static final int location = 2130837652;
        public static final int location_black = 2130837653;
        public static final int location_green = 2130837654;
        public static final int location_white = 2130837655;
        public static final int login_lock = 2130837656;
        public static final int login_recommend = 2130837657;
        public static final int login_user = 2130837658;
        public static final int logo_heart = 2130837659;
        public static final int menu_add = 2130837660;
        /**
         * Each menu_ group has checked, selector and unchecked entries in that order: for home,
         * 2130837661, 2130837662 and 2130837663. Five groups follow the same layout, home,
         * message, profile, ranking and search, ending with menu_search_unchecked at 2130837675.
         */
        public static final int menu_home_checked = 2130837661;
        public static final int menu_home_selector = 2130837662;
        public static final int menu_home_unchecked = 2130837663;
        public static final int menu_message_checked = 2130837664;
        public static final int menu_message_selector = 2130837665;
        public static final int menu_message_unchecked = 2130837666;
        public static final int menu_profile_checked = 2130837667;
        public static final int menu_profile_selector = 2130837668;
        public static final int menu_profile_unchecked = 2130837669;
        public static final int menu_ranking_checked = 2130837670;
        public static final int menu_ranking_selector = 2130837671;
        public static final int menu_ranking_unchecked = 2130837672;
        public static final int menu_search_checked = 2130837673;
        public static final int menu_search_selector = 2130837674;
        public static final int menu_search_unchecked = 2130837675;
        /**
         * message_empty_bg (2130837676) and message_num_bg (2130837677) are unrelated to
         * Color.comment_bg or any Color entry despite the _bg suffix; the class a constant comes
         * from sets its kind.
         */
        public static final int message_empty_bg = 2130837676;
        public static final int message_num_bg = 2130837677;
        public static final int mine_about = 2130837678;
        public static final int mine_account = 2130837679;
        public static final int mine_activity = 2130837680;
        public static final int mine_advice = 2130837681;
        public static final int mine_bg = 2130837682;
        public static final int mine_buy = 2130837683;
        public static final int mine_community = 2130837684;
        /**
         * mine_exit_btn_normal, mine_exit_btn_pressed and mine_exit_btn_selector are 2130837685 to
         * 2130837687, the same normal, pressed, selector order that publish_address_ uses at
         * 2130837702 to 2130837704.
         */
        public static final int mine_exit_btn_normal = 2130837685;
        public static final int mine_exit_btn_pressed = 2130837686;
        public static final int mine_exit_btn_selector = 2130837687;
        public static final int mine_help = 2130837688;
        public static final int mine_onsell = 2130837689;
        public static final int mine_password = 2130837690;
        public static final int mine_recommend = 2130837691;
        public static final int mine_sell = 2130837692;
        public static final int more = 2130837693;
        public static final int none_tag = 2130837694;
        public static final int order = 2130837695;
        public static final int order_pay_alipay = 2130837696;
        public static final int order_pay_money = 2130837697;
        public static final int order_pay_wallet = 2130837698;
        public static final int price_free = 2130837699;
        public static final int progressbar_mini = 2130837700;
        public static final int publish_add = 2130837701;
        public static final int publish_address_normal = 2130837702;
        public static final int publish_address_pressed = 2130837703;
        public static final int publish_address_selector = 2130837704;
        /**
         * The pull-to-refresh images are split across the list: pull_to_refresh_header_background
         * is 2130837705, pulltorefresh_down_arrow and pulltorefresh_up_arrow follow at 2130837706
         * and 2130837707, while ic_pulltorefresh_arrow sits far earlier at 2130837625.
         */
        public static final int pull_to_refresh_header_background = 2130837705;
        public static final int pulltorefresh_down_arrow = 2130837706;
        public static final int pulltorefresh_up_arrow = 2130837707;
        public static final int ranking_normal = 2130837708;
        public static final int ranking_selctor = 2130837709;
        public static final int ranking_selected = 2130837710;
        public static final int recommend = 2130837711;
        public static final int red_heart = 2130837712;
        public static final int register_view = 2130837713;
        public static final int sale_tag = 2130837714;
        /**
         * sdl_background_dark (2130837715) and sdl_background_light (2130837716) are the only sdl_
         * drawables; the many sdl_ dark and light colors live in Color.
         */
        public static final int sdl_background_dark = 2130837715;
        public static final int sdl_background_light = 2130837716;
        public static final int search = 2130837717;
        public static final int selector_border_gray = 2130837718;
        public static final int selector_gray_alpha = 2130837719;
        public static final int send_success_tag = 2130837720;
        public static final int sending_tag = 2130837721;
        /**
         * The shape_ drawables run 2130837722 to 2130837731: six solid shapes first, then four
         * stroke shapes ending with shape_stroke_red.
         */
        public static final int shape_solid_blue = 2130837722;
        public static final int shape_solid_blue_big = 2130837723;
        public static final int shape_solid_blue_small = 2130837724;
        public static final int shape_solid_gray_alp = 2130837725;
        public static final int shape_solid_green = 2130837726;
        public static final int shape_solid_green_small = 2130837727;
        public static final int shape_stroke_blue = 2130837728;
        public static final int shape_stroke_green = 2130837729;
        public static final int shape_stroke_grey_1 = 2130837730;
        public static final int shape_stroke_red = 2130837731;
        public static final int share = 2130837732;
        public static final int show = 2130837733;
        public static final int tag_bg = 2130837734;
        /**
         * tag_checked_normal, tag_checked_pressed, tag_normal and tag_pressed are 2130837735 to
         * 2130837738, with tag_bg just below at 2130837734. Dimen.tag_corner_radius and the other
         * Dimen tag_ entries are separate values.
         */
        public static final int tag_checked_normal = 2130837735;
        public static final int tag_checked_pressed = 2130837736;
        public static final int tag_normal = 2130837737;
        public static final int tag_pressed = 2130837738;
        /**
         * The eight toast_actionsheet_ drawables are normal and pressed pairs for bottom, middle,
         * single and top, from 2130837739 to 2130837746; the normal image of each pair is always
         * the lower value.
         */
        public static final int toast_actionsheet_bottom_normal = 2130837739;
        public static final int toast_actionsheet_bottom_pressed = 2130837740;
        public static final int toast_actionsheet_middle_normal = 2130837741;
        public static final int toast_actionsheet_middle_pressed = 2130837742;
        public static final int toast_actionsheet_single_normal = 2130837743;
        public static final int toast_actionsheet_single_pressed = 2130837744;
        public static final int toast_actionsheet_top_normal = 2130837745;
        public static final int toast_actionsheet_top_pressed = 2130837746;
        /**
         * toast_alert_bg (2130837747) opens the alert images; the three pressed button images
         * follow it, and toast_trans_bg closes the toast_ run at 2130837751.
         */
        public static final int toast_alert_bg = 2130837747;
        public static final int toast_alert_btn_left_pressed = 2130837748;
        public static final int toast_alert_btn_right_pressed = 2130837749;
        public static final int toast_alert_btn_single_pressed = 2130837750;
        public static final int toast_trans_bg = 2130837751;
        /**
         * The tools_album_ drawables run 2130837752 to 2130837758. Anim.tools_album_slide_in and
         * Layout.tools_album are different resources that share the prefix.
         */
        public static final int tools_album_dir = 2130837752;
        public static final int tools_album_photograph = 2130837753;
        public static final int tools_album_photograph_hover = 2130837754;
        public static final int tools_album_photograph_selctor = 2130837755;
        public static final int tools_album_radio_btn_seletor = 2130837756;
        public static final int tools_album_radio_button_selected = 2130837757;
        public static final int tools_album_radio_button_unselected = 2130837758;
        /**
         * transparent_line (2130837759) is a drawable and has nothing to do with Color.transparent
         * (2131034197) or Color.trans (2131034112).
         */
        public static final int transparent_line = 2130837759;
        /**
         * Several umeng_socialize_ drawables come in threes with the base name first: action_back
         * (2130837760), action_back_normal (2130837761) and action_back_selected (2130837762);
         * title_back_bt and title_right_bt follow the same pattern at 2130837817 and 2130837820.
         */
        public static final int umeng_socialize_action_back = 2130837760;
        public static final int umeng_socialize_action_back_normal = 2130837761;
        public static final int umeng_socialize_action_back_selected = 2130837762;
        public static final int umeng_socialize_at_button = 2130837763;
        public static final int umeng_socialize_at_normal = 2130837764;
        public static final int umeng_socialize_at_selected = 2130837765;
        public static final int umeng_socialize_bind_bg = 2130837766;
        public static final int umeng_socialize_button_blue = 2130837767;
        public static final int umeng_socialize_button_grey = 2130837768;
        public static final int umeng_socialize_button_grey_blue = 2130837769;
        public static final int umeng_socialize_button_login = 2130837770;
        public static final int umeng_socialize_button_login_normal = 2130837771;
        public static final int umeng_socialize_button_login_pressed = 2130837772;
        public static final int umeng_socialize_button_red = 2130837773;
        public static final int umeng_socialize_button_red_blue = 2130837774;
        public static final int umeng_socialize_button_white = 2130837775;
        public static final int umeng_socialize_button_white_blue = 2130837776;
        public static final int umeng_socialize_default_avatar = 2130837777;
        public static final int umeng_socialize_douban_off = 2130837778;
        public static final int umeng_socialize_douban_on = 2130837779;
        public static final int umeng_socialize_facebook = 2130837780;
        public static final int umeng_socialize_fetch_image = 2130837781;
        /**
         * Drawable.umeng_socialize_follow_check (2130837782) shares its simple name with
         * Id.umeng_socialize_follow_check (2131296705); one names an image, the other a view.
         */
        public static final int umeng_socialize_follow_check = 2130837782;
        public static final int umeng_socialize_follow_off = 2130837783;
        public static final int umeng_socialize_follow_on = 2130837784;
        public static final int umeng_socialize_google = 2130837785;
        public static final int umeng_socialize_light_bar_bg = 2130837786;
        public static final int umeng_socialize_light_bar_bg_pad = 2130837787;
        /**
         * Drawable.umeng_socialize_location_ic (2130837788) and Id.umeng_socialize_location_ic
         * (2131296713) share a simple name but not a value or kind.
         */
        public static final int umeng_socialize_location_ic = 2130837788;
        public static final int umeng_socialize_location_off = 2130837789;
        public static final int umeng_socialize_location_on = 2130837790;
        public static final int umeng_socialize_nav_bar_bg = 2130837791;
        public static final int umeng_socialize_nav_bar_bg_pad = 2130837792;
        public static final int umeng_socialize_oauth_check = 2130837793;
        public static final int umeng_socialize_oauth_check_off = 2130837794;
        public static final int umeng_socialize_oauth_check_on = 2130837795;
        public static final int umeng_socialize_qq_off = 2130837796;
        public static final int umeng_socialize_qq_on = 2130837797;
        public static final int umeng_socialize_qzone_off = 2130837798;
        public static final int umeng_socialize_qzone_on = 2130837799;
        public static final int umeng_socialize_refersh = 2130837800;
        public static final int umeng_socialize_renren_off = 2130837801;
        public static final int umeng_socialize_renren_on = 2130837802;
        public static final int umeng_socialize_search_icon = 2130837803;
        public static final int umeng_socialize_shape_solid_black = 2130837804;
        public static final int umeng_socialize_shape_solid_grey = 2130837805;
        public static final int umeng_socialize_share_music = 2130837806;
        public static final int umeng_socialize_share_pic = 2130837807;
        public static final int umeng_socialize_share_to_button = 2130837808;
        public static final int umeng_socialize_share_transparent_corner = 2130837809;
        public static final int umeng_socialize_share_video = 2130837810;
        public static final int umeng_socialize_shareboard_item_background = 2130837811;
        public static final int umeng_socialize_sidebar_normal = 2130837812;
        public static final int umeng_socialize_sidebar_selected = 2130837813;
        public static final int umeng_socialize_sidebar_selector = 2130837814;
        public static final int umeng_socialize_sina_off = 2130837815;
        public static final int umeng_socialize_sina_on = 2130837816;
        public static final int umeng_socialize_title_back_bt = 2130837817;
        public static final int umeng_socialize_title_back_bt_normal = 2130837818;
        public static final int umeng_socialize_title_back_bt_selected = 2130837819;
        public static final int umeng_socialize_title_right_bt = 2130837820;
        public static final int umeng_socialize_title_right_bt_normal = 2130837821;
        public static final int umeng_socialize_title_right_bt_selected = 2130837822;
        public static final int umeng_socialize_title_tab_button_left = 2130837823;
        public static final int umeng_socialize_title_tab_button_right = 2130837824;
        public static final int umeng_socialize_title_tab_left_normal = 2130837825;
        public static final int umeng_socialize_title_tab_left_pressed = 2130837826;
        public static final int umeng_socialize_title_tab_right_normal = 2130837827;
        public static final int umeng_socialize_title_tab_right_pressed = 2130837828;
        public static final int umeng_socialize_twitter = 2130837829;
        public static final int umeng_socialize_tx_off = 2130837830;
        public static final int umeng_socialize_tx_on = 2130837831;
        public static final int umeng_socialize_wechat = 2130837832;
        public static final int umeng_socialize_wechat_gray = 2130837833;
        public static final int umeng_socialize_window_shadow_pad = 2130837834;
        public static final int umeng_socialize_wxcircle = 2130837835;
        public static final int umeng_socialize_wxcircle_gray = 2130837836;
        public static final int umeng_socialize_x_button = 2130837837;
        public static final int underway_tag = 2130837838;
        public static final int usercenter_bg = 2130837839;
        public static final int usercenter_line = 2130837840;
        public static final int vertical_line = 2130837841;
        /**
         * The seven vpi__ tab drawables, the indicator and six selected or unselected states, are
         * 2130837842 to 2130837848, just before welcome at 2130837849.
         */
        public static final int vpi__tab_indicator = 2130837842;
        public static final int vpi__tab_selected_focused_holo = 2130837843;
        public static final int vpi__tab_selected_holo = 2130837844;
        public static final int vpi__tab_selected_pressed_holo = 2130837845;
        public static final int vpi__tab_unselected_focused_holo = 2130837846;
        public static final int vpi__tab_unselected_holo = 2130837847;
        public static final int vpi__tab_unselected_pressed_holo = 2130837848;
        public static final int welcome = 2130837849;
        public static final int wheel_bg = 2130837850;
        public static final int wheel_val = 2130837851;
    }

    /**
     * Color resource identifiers, 2131034112 (trans) to 2131034419 (vpi__light_theme). A field
     * holds an identifier, not a packed color: black is 2131034145, a number that says nothing
     * about the shade, and nothing in this class supplies the shade. Fields are listed by name
     * while values are not in that order, so web color names and app colors interleave
     * numerically.
     */
    public static final class Color {
        public static final int action_blue = 2131034362;
        public static final int action_blue_alpha = 2131034363;
        public static final int actionsheet_blue = 2131034114;
        public static final int actionsheet_gray = 2131034116;
        public static final int actionsheet_red = 2131034115;
        public static final int alertdialog_line = 2131034113;
        public static final int aliceblue = 2131034264;
        public static final int antiquewhite = 2131034254;
        public static final int aqua = 2131034349;
        public static final int aquamarine = 2131034318;
        public static final int azure = 2131034262;
        public static final int backColor = 2131034144;
        public static final int beige = 2131034259;
        public static final int bisque = 2131034234;
        /**
         * black (2131034145) and black_50_alpha (2131034146) are adjacent but separate
         * identifiers; the alpha variant is its own resource, not a transform of the first.
         */
        public static final int black = 2131034145;
        public static final int black_50_alpha = 2131034146;
        public static final int blanchedalmond = 2131034232;
        public static final int blue = 2131034147;
        public static final int blueviolet = 2131034311;
        public static final int border_gray = 2131034148;
        public static final int brown = 2131034300;
        public static final int burlywood = 2131034272;
        public static final int cadetblue = 2131034332;
        public static final int chartreuse = 2131034319;
        public static final int chocolate = 2131034283;
        public static final int choose_eara_item_press_color = 2131034385;
        public static final int code_back = 2131034383;
        public static final int color_cihei = 2131034149;
        public static final int color_hei = 2131034150;
        public static final int color_hei_8 = 2131034151;
        public static final int color_shenhui = 2131034152;
        public static final int color_zhonghui = 2131034153;
        public static final int comment_bg = 2131034154;
        public static final int comment_hint = 2131034155;
        public static final int comment_replay_bg = 2131034156;
        public static final int comment_title = 2131034157;
        public static final int comment_toolbar_hint = 2131034158;
        public static final int common_bg = 2131034159;
        public static final int community_auth_bg = 2131034160;
        public static final int community_bg = 2131034161;
        public static final int community_blue_bg = 2131034162;
        public static final int community_blue_text = 2131034163;
        public static final int community_detail_user_info_bg = 2131034164;
        public static final int community_show_times_bg = 2131034165;
        public static final int content = 2131034166;
        public static final int coral = 2131034244;
        public static final int cornflowerblue = 2131034331;
        public static final int cornsilk = 2131034228;
        public static final int crimson = 2131034275;
        public static final int crop__button_bar = 2131034117;
        public static final int crop__button_text = 2131034118;
        public static final int crop__selector_focused = 2131034120;
        public static final int crop__selector_pressed = 2131034119;
        public static final int cyan = 2131034350;
        public static final int dark = 2131034167;
        public static final int dark_white = 2131034168;
        public static final int darkblue = 2131034360;
        public static final int darkcyan = 2131034356;
        public static final int darkgoldenrod = 2131034291;
        /**
         * darkgray (2131034298) and darkgrey (2131034299) are distinct constants with adjacent
         * values; the spelling chooses the identifier, and the same split holds for dimgray,
         * lightgray, lightslategray, slategray and darkslategray with their grey forms.
         */
        public static final int darkgray = 2131034298;
        public static final int darkgreen = 2131034358;
        public static final int darkgrey = 2131034299;
        public static final int darkkhaki = 2131034288;
        public static final int darkmagenta = 2131034309;
        public static final int darkolivegreen = 2131034333;
        public static final int darkorange = 2131034243;
        public static final int darkorchid = 2131034302;
        public static final int darkred = 2131034310;
        public static final int darksalmon = 2131034269;
        public static final int darkseagreen = 2131034307;
        public static final int darkslateblue = 2131034336;
        public static final int darkslategray = 2131034342;
        public static final int darkslategrey = 2131034343;
        public static final int darkturquoise = 2131034354;
        public static final int darkviolet = 2131034304;
        public static final int deep_gray = 2131034376;
        public static final int deeppink = 2131034248;
        public static final int deepskyblue = 2131034355;
        public static final int defaultTextColor = 2131034169;
        /**
         * The circle indicator's fill, page and stroke default colors are 2131034213 to
         * 2131034215. The attributes with matching names, Attr.fillColor, Attr.pageColor and
         * Attr.strokeColor, are slots 4, 5 and 8 of Styleable.CirclePageIndicator and have values
         * in the Attr range.
         */
        public static final int default_circle_indicator_fill_color = 2131034213;
        public static final int default_circle_indicator_page_color = 2131034214;
        public static final int default_circle_indicator_stroke_color = 2131034215;
        /**
         * default_line_indicator_selected_color and default_line_indicator_unselected_color are
         * 2131034216 and 2131034217; Attr.selectedColor and Attr.unselectedColor are slots 2 and 4
         * of Styleable.LinePageIndicator.
         */
        public static final int default_line_indicator_selected_color = 2131034216;
        public static final int default_line_indicator_unselected_color = 2131034217;
        /**
         * The title indicator colors are footer, selected and text at 2131034218 to 2131034220. In
         * Styleable.TitlePageIndicator, footerColor is slot 5, selectedColor slot 3, and the text
         * color slot 1 is the android_textColor entry.
         */
        public static final int default_title_indicator_footer_color = 2131034218;
        public static final int default_title_indicator_selected_color = 2131034219;
        public static final int default_title_indicator_text_color = 2131034220;
        /**
         * default_underline_indicator_selected_color (2131034221) is the last of the nine default_
         * indicator colors, which run without a gap from 2131034213.
         */
        public static final int default_underline_indicator_selected_color = 2131034221;
        public static final int detail_bgColor = 2131034170;
        public static final int details_panel_separator = 2131034171;
        public static final int dimgray = 2131034328;
        public static final int dimgrey = 2131034329;
        public static final int divider_light = 2131034172;
        public static final int dodgerblue = 2131034347;
        public static final int empty_txt_color = 2131034173;
        public static final int firebrick = 2131034292;
        public static final int floralwhite = 2131034226;
        public static final int forestgreen = 2131034345;
        public static final int fuchsia = 2131034249;
        public static final int gainsboro = 2131034274;
        public static final int ghostwhite = 2131034256;
        public static final int gold = 2131034238;
        public static final int goldenrod = 2131034277;
        public static final int goods_detail_bottom_bg = 2131034387;
        public static final int goods_detail_city_btn = 2131034388;
        public static final int goods_detail_location_btn = 2131034389;
        public static final int goods_list_radio = 2131034412;
        /**
         * gray (2131034174) and grey (2131034314) are far apart and unrelated in value, unlike the
         * adjacent gray and grey pairs of the named web colors; gray_3, gray_4 and the other gray_
         * entries are further separate values.
         */
        public static final int gray = 2131034174;
        public static final int gray_3 = 2131034175;
        public static final int gray_4 = 2131034176;
        /**
         * gray_alp (2131034365) and gray_alpha (2131034367) are two distinct colors, with
         * progress_green between them at 2131034366; the shorter name is not a shorthand for the
         * longer.
         */
        public static final int gray_alp = 2131034365;
        public static final int gray_alpha = 2131034367;
        public static final int gray_b4 = 2131034177;
        public static final int gray_bg = 2131034178;
        public static final int gray_btn = 2131034368;
        public static final int gray_dark = 2131034179;
        public static final int gray_line = 2131034369;
        public static final int gray_title = 2131034377;
        public static final int green = 2131034180;
        public static final int green_radio_normal = 2131034373;
        public static final int green_status = 2131034391;
        public static final int greenyellow = 2131034296;
        public static final int grey = 2131034314;
        public static final int guide_page_1_bg = 2131034181;
        public static final int guide_page_2_bg = 2131034182;
        public static final int guide_page_3_bg = 2131034183;
        public static final int home_radio = 2131034413;
        public static final int honeydew = 2131034263;
        public static final int hotpink = 2131034245;
        public static final int image_border = 2131034184;
        public static final int indianred = 2131034285;
        public static final int indigo = 2131034334;
        public static final int ivory = 2131034222;
        public static final int khaki = 2131034265;
        public static final int lavender = 2131034270;
        public static final int lavenderblush = 2131034230;
        public static final int lawngreen = 2131034320;
        public static final int lemonchiffon = 2131034227;
        public static final int light_gray_bar = 2131034379;
        public static final int light_gray_page = 2131034378;
        public static final int lightblue = 2131034297;
        public static final int lightcoral = 2131034266;
        public static final int lightcyan = 2131034271;
        public static final int lightgoldenrodyellow = 2131034252;
        public static final int lightgray = 2131034280;
        public static final int lightgreen = 2131034306;
        public static final int lightgrey = 2131034281;
        public static final int lightpink = 2131034240;
        public static final int lightsalmon = 2131034242;
        public static final int lightseagreen = 2131034346;
        public static final int lightskyblue = 2131034312;
        public static final int lightslategray = 2131034322;
        public static final int lightslategrey = 2131034323;
        public static final int lightsteelblue = 2131034294;
        public static final int lightyellow = 2131034223;
        public static final int lime = 2131034352;
        public static final int limegreen = 2131034341;
        public static final int line_1px_bar = 2131034380;
        public static final int linen = 2131034253;
        public static final int list_divider = 2131034185;
        /**
         * login (2131034381) and login1 (2131034382) are separate identifiers; the trailing digit
         * selects the other resource.
         */
        public static final int login = 2131034381;
        public static final int login1 = 2131034382;
        public static final int logistics_express = 2131034395;
        public static final int logistics_invite = 2131034394;
        public static final int magenta = 2131034250;
        public static final int main_blue_light = 2131034186;
        public static final int maroon = 2131034317;
        public static final int mediumaquamarine = 2131034330;
        public static final int mediumblue = 2131034359;
        public static final int mediumorchid = 2131034290;
        public static final int mediumpurple = 2131034305;
        public static final int mediumseagreen = 2131034340;
        public static final int mediumslateblue = 2131034321;
        public static final int mediumspringgreen = 2131034353;
        public static final int mediumturquoise = 2131034335;
        public static final int mediumvioletred = 2131034286;
        public static final int menu_bottom_bar = 2131034414;
        public static final int midnightblue = 2131034348;
        public static final int mintcream = 2131034257;
        public static final int mistyrose = 2131034233;
        public static final int moccasin = 2131034235;
        public static final int navajowhite = 2131034236;
        public static final int navy = 2131034361;
        public static final int no_color = 2131034386;
        public static final int oldlace = 2131034251;
        public static final int olive = 2131034315;
        public static final int olivedrab = 2131034326;
        public static final int orange = 2131034241;
        public static final int orangered = 2131034247;
        public static final int orchid = 2131034278;
        public static final int order_cancel = 2131034392;
        public static final int order_cancel_alp = 2131034393;
        public static final int page_bg = 2131034364;
        public static final int palegoldenrod = 2131034267;
        public static final int palegreen = 2131034303;
        public static final int paleturquoise = 2131034295;
        public static final int palevioletred = 2131034276;
        public static final int papayawhip = 2131034231;
        public static final int peachpuff = 2131034237;
        public static final int peru = 2131034284;
        public static final int pink = 2131034239;
        public static final int plum = 2131034273;
        public static final int popup_main_background = 2131034384;
        public static final int powderblue = 2131034293;
        public static final int price_btn = 2131034374;
        public static final int price_btn_alp = 2131034375;
        public static final int progress_green = 2131034366;
        public static final int publish_address_text_color = 2131034415;
        public static final int purple = 2131034316;
        public static final int red = 2131034187;
        public static final int red_txt = 2131034370;
        public static final int rink_list = 2131034390;
        public static final int rosybrown = 2131034289;
        public static final int royalblue = 2131034338;
        public static final int saddlebrown = 2131034308;
        public static final int salmon = 2131034255;
        public static final int same_app_item_bg = 2131034188;
        public static final int sandybrown = 2131034261;
        /**
         * Each sdl_ color has a dark and a light variant. For the nine pairs from message_text to
         * list_item_separator, the dark value and the light value are nine apart:
         * sdl_message_text_dark is 2131034121 and sdl_message_text_light 2131034130. The
         * bright_foreground pairs and the primary_text pair at 2131034416 and 2131034417 are only
         * one apart.
         */
        public static final int sdl_bright_foreground_disabled_holo_dark = 2131034141;
        public static final int sdl_bright_foreground_disabled_holo_light = 2131034142;
        public static final int sdl_bright_foreground_holo_dark = 2131034139;
        public static final int sdl_bright_foreground_holo_light = 2131034140;
        public static final int sdl_button_focused_dark = 2131034127;
        public static final int sdl_button_focused_light = 2131034136;
        public static final int sdl_button_normal_dark = 2131034125;
        public static final int sdl_button_normal_light = 2131034134;
        public static final int sdl_button_pressed_dark = 2131034126;
        public static final int sdl_button_pressed_light = 2131034135;
        public static final int sdl_button_separator_dark = 2131034128;
        public static final int sdl_button_separator_light = 2131034137;
        public static final int sdl_button_text_dark = 2131034124;
        public static final int sdl_button_text_light = 2131034133;
        public static final int sdl_list_item_separator_dark = 2131034129;
        public static final int sdl_list_item_separator_light = 2131034138;
        public static final int sdl_message_text_dark = 2131034121;
        public static final int sdl_message_text_light = 2131034130;
        public static final int sdl_primary_text_holo_dark = 2131034416;
        public static final int sdl_primary_text_holo_light = 2131034417;
        public static final int sdl_title_separator_dark = 2131034123;
        public static final int sdl_title_separator_light = 2131034132;
        public static final int sdl_title_text_dark = 2131034122;
        public static final int sdl_title_text_light = 2131034131;
        public static final int seagreen = 2131034344;
        public static final int search_hint = 2131034189;
        public static final int search_item_pressed = 2131034190;
        public static final int seashell = 2131034229;
        public static final int setting_more = 2131034191;
        public static final int setting_title = 2131034192;
        public static final int sienna = 2131034301;
        public static final int silver = 2131034287;
        public static final int skyblue = 2131034313;
        public static final int slateblue = 2131034327;
        public static final int slategray = 2131034324;
        public static final int slategrey = 2131034325;
        public static final int snow = 2131034225;
        /**
         * spb_default_color (2131034143) is the Color member of the spb_default_ set; the Bool,
         * Dimen, IntegerRes and StringRes members carry values in their own ranges.
         */
        public static final int spb_default_color = 2131034143;
        public static final int springgreen = 2131034351;
        public static final int steelblue = 2131034337;
        public static final int tag_free_send = 2131034396;
        public static final int tag_gift_exchange = 2131034398;
        public static final int tag_heart_send = 2131034397;
        public static final int tan = 2131034282;
        public static final int teal = 2131034357;
        public static final int thistle = 2131034279;
        public static final int time_created = 2131034193;
        /**
         * Color.title (2131034194) and Id.title (2131296680) share a simple name; one names a
         * color resource, the other a view.
         */
        public static final int title = 2131034194;
        public static final int tomato = 2131034246;
        public static final int topic_bg = 2131034195;
        /**
         * trans (2131034112), translucent (2131034196) and transparent (2131034197) are three
         * distinct identifiers; trans is the lowest value in the class.
         */
        public static final int trans = 2131034112;
        public static final int translucent = 2131034196;
        public static final int transparent = 2131034197;
        public static final int turquoise = 2131034339;
        public static final int umeng_fb_color_btn_normal = 2131034198;
        public static final int umeng_fb_color_btn_pressed = 2131034199;
        /**
         * Color.umeng_socialize_divider (2131034403) has the same simple name as
         * Style.umeng_socialize_divider (2131230780), yet it names a color, not a style.
         */
        public static final int umeng_socialize_color_group = 2131034400;
        public static final int umeng_socialize_comments_bg = 2131034399;
        public static final int umeng_socialize_divider = 2131034403;
        public static final int umeng_socialize_edit_bg = 2131034410;
        public static final int umeng_socialize_grid_divider_line = 2131034411;
        public static final int umeng_socialize_list_item_bgcolor = 2131034402;
        public static final int umeng_socialize_list_item_textcolor = 2131034401;
        public static final int umeng_socialize_text_friends_list = 2131034406;
        public static final int umeng_socialize_text_share_content = 2131034407;
        public static final int umeng_socialize_text_time = 2131034404;
        public static final int umeng_socialize_text_title = 2131034405;
        public static final int umeng_socialize_text_ucenter = 2131034409;
        public static final int umeng_socialize_ucenter_bg = 2131034408;
        public static final int up_times_bg_gray = 2131034200;
        public static final int up_times_bg_red = 2131034201;
        public static final int violet = 2131034268;
        /**
         * The vpi__ colors come in holo dark and light pairs one apart, background at 2131034205
         * and 2131034206 through bright_foreground_inverse at 2131034211 and 2131034212;
         * vpi__dark_theme and vpi__light_theme sit apart at 2131034418 and 2131034419.
         */
        public static final int vpi__background_holo_dark = 2131034205;
        public static final int vpi__background_holo_light = 2131034206;
        public static final int vpi__bright_foreground_disabled_holo_dark = 2131034209;
        public static final int vpi__bright_foreground_disabled_holo_light = 2131034210;
        public static final int vpi__bright_foreground_holo_dark = 2131034207;
        public static final int vpi__bright_foreground_holo_light = 2131034208;
        public static final int vpi__bright_foreground_inverse_holo_dark = 2131034211;
        public static final int vpi__bright_foreground_inverse_holo_light = 2131034212;
        public static final int vpi__dark_theme = 2131034418;
        public static final int vpi__light_theme = 2131034419;
        public static final int wheat = 2131034260;
        /**
         * white (2131034202), white1 (2131034371), white_60_alpha (2131034203), white_80_alpha
         * (2131034204) and white_found (2131034372) are five separate colors; only white and the
         * two alpha variants are adjacent.
         */
        public static final int white = 2131034202;
        public static final int white1 = 2131034371;
        public static final int white_60_alpha = 2131034203;
        public static final int white_80_alpha = 2131034204;
        public static final int white_found = 2131034372;
        public static final int whitesmoke = 2131034258;
        public static final int yellow = 2131034224;
    }

    /**
     * Dimension identifiers, 2131099648 (crop__bar_height) to 2131099709
     * (umeng_socialize_pad_window_width). As with Color, a field holds only the identifier; the
     * size and its unit are not in this class.
     */
    public static final class Dimen {
        public static final int action_height = 2131099701;
        public static final int action_title = 2131099702;
        public static final int activity_horizontal_margin = 2131099681;
        public static final int activity_vertical_margin = 2131099682;
        public static final int alphabet_size = 2131099707;
        public static final int button_text_size = 2131099703;
        public static final int common_margin = 2131099686;
        public static final int common_margin_10 = 2131099687;
        public static final int crop__bar_height = 2131099648;
        /**
         * default_circle_indicator_radius and default_circle_indicator_stroke_width are 2131099688
         * and 2131099689; the same-named attributes, Attr.radius and Attr.strokeWidth, are slots 6
         * and 3 of Styleable.CirclePageIndicator.
         */
        public static final int default_circle_indicator_radius = 2131099688;
        public static final int default_circle_indicator_stroke_width = 2131099689;
        /**
         * gap_width is listed first but line_width has the lower value: line_width is 2131099690,
         * gap_width 2131099691 and stroke_width 2131099692.
         */
        public static final int default_line_indicator_gap_width = 2131099691;
        public static final int default_line_indicator_line_width = 2131099690;
        public static final int default_line_indicator_stroke_width = 2131099692;
        /**
         * The default_title_indicator_ dimens are numbered in the order clip_padding,
         * footer_line_height, footer_indicator_height, footer_indicator_underline_padding,
         * footer_padding, text_size, title_padding and top_padding, 2131099693 to 2131099700, not
         * in the alphabetical order they are listed in.
         */
        public static final int default_title_indicator_clip_padding = 2131099693;
        public static final int default_title_indicator_footer_indicator_height = 2131099695;
        public static final int default_title_indicator_footer_indicator_underline_padding = 2131099696;
        public static final int default_title_indicator_footer_line_height = 2131099694;
        public static final int default_title_indicator_footer_padding = 2131099697;
        public static final int default_title_indicator_text_size = 2131099698;
        public static final int default_title_indicator_title_padding = 2131099699;
        public static final int default_title_indicator_top_padding = 2131099700;
        public static final int expand_tab_eara_height = 2131099705;
        public static final int expand_tab_item_height = 2131099704;
        /**
         * The number after grid_ is not the value: grid_2 is 2131099650 and grid_10 is 2131099658.
         * Values rise with the suffix, 1 to 18, then 20, 26 to 28, 43 to 46, 55, 57, 58 and 90; a
         * missing suffix such as grid_19 has no field and does not compile.
         */
        public static final int grid_1 = 2131099649;
        public static final int grid_10 = 2131099658;
        public static final int grid_11 = 2131099659;
        public static final int grid_12 = 2131099660;
        public static final int grid_13 = 2131099661;
        public static final int grid_14 = 2131099662;
        public static final int grid_15 = 2131099663;
        public static final int grid_16 = 2131099664;
        public static final int grid_17 = 2131099665;
        public static final int grid_18 = 2131099666;
        public static final int grid_2 = 2131099650;
        public static final int grid_20 = 2131099667;
        public static final int grid_26 = 2131099668;
        public static final int grid_27 = 2131099669;
        public static final int grid_28 = 2131099670;
        public static final int grid_3 = 2131099651;
        public static final int grid_4 = 2131099652;
        public static final int grid_43 = 2131099671;
        public static final int grid_44 = 2131099672;
        public static final int grid_45 = 2131099673;
        public static final int grid_46 = 2131099674;
        public static final int grid_5 = 2131099653;
        public static final int grid_55 = 2131099675;
        public static final int grid_57 = 2131099676;
        public static final int grid_58 = 2131099677;
        public static final int grid_6 = 2131099654;
        public static final int grid_7 = 2131099655;
        public static final int grid_8 = 2131099656;
        public static final int grid_9 = 2131099657;
        public static final int grid_90 = 2131099678;
        /**
         * head_bar_height (2131099706) and action_height (2131099701) are separate dimensions;
         * neither is derived from the other here.
         */
        public static final int head_bar_height = 2131099706;
        /**
         * spb_default_stroke_separator_length (2131099679) and spb_default_stroke_width
         * (2131099680) are the two Dimen members of the spb_default_ set.
         */
        public static final int spb_default_stroke_separator_length = 2131099679;
        public static final int spb_default_stroke_width = 2131099680;
        /**
         * tag_corner_radius, tag_horizontal_spacing and tag_vertical_spacing are 2131099683 to
         * 2131099685; Attr.horizontalSpacing and Attr.verticalSpacing are attribute values, slots
         * 0 and 1 of Styleable.FlowLayout.
         */
        public static final int tag_corner_radius = 2131099683;
        public static final int tag_horizontal_spacing = 2131099684;
        public static final int tag_vertical_spacing = 2131099685;
        /**
         * umeng_socialize_pad_window_height (2131099708) and umeng_socialize_pad_window_width
         * (2131099709) are the two highest Dimen values.
         */
        public static final int umeng_socialize_pad_window_height = 2131099708;
        public static final int umeng_socialize_pad_window_width = 2131099709;
    }

    /**
     * View identifiers, 2131296256 to 2131296742. Besides ids for single views, with prefixes such
     * as btn_, et_, tv_ and rl_, the class holds entries with plain word names such as always,
     * gone, horizontal and ltr; each is still just an int in the same range, and the compiler
     * accepts any of them wherever an int is expected.
     */
    public static final class Id {
        public static final int action = 2131296324;
        public static final int actionbar = 2131296423;
        public static final int afterDescendants = 2131296301;
        public static final int all = 2131296298;
        /**
         * The word-named ids fill 2131296256 to 2131296313; tv_version at 2131296314 is the first
         * view-specific one. Within that run, 2131296262 to 2131296270 hold invisible, visible,
         * always, changing, never, gone, horizontal, none and vertical in that order.
         */
        public static final int always = 2131296264;
        public static final int alwaysScroll = 2131296304;
        public static final int animation = 2131296299;
        public static final int anyRtl = 2131296288;
        public static final int auto = 2131296275;
        public static final int beforeDescendants = 2131296302;
        public static final int blocksDescendants = 2131296303;
        public static final int bmapView = 2131296329;
        /**
         * both, pullDownFromTop and pullUpFromBottom are 2131296259 to 2131296261, right after the
         * three sdl__ button ids.
         */
        public static final int both = 2131296259;
        public static final int bottom = 2131296312;
        public static final int btn_address = 2131296584;
        public static final int btn_back = 2131296601;
        public static final int btn_buy = 2131296405;
        public static final int btn_cancel = 2131296468;
        public static final int btn_code = 2131296495;
        public static final int btn_comment = 2131296581;
        public static final int btn_comment_sure = 2131296408;
        public static final int btn_contribution = 2131296378;
        public static final int btn_default = 2131296323;
        public static final int btn_donation = 2131296375;
        public static final int btn_done = 2131296519;
        public static final int btn_info = 2131296582;
        public static final int btn_login = 2131296421;
        public static final int btn_more = 2131296609;
        public static final int btn_neg = 2131296644;
        public static final int btn_pay = 2131296469;
        public static final int btn_pos = 2131296645;
        public static final int btn_search = 2131296328;
        public static final int btn_show = 2131296503;
        public static final int btn_start = 2131296554;
        public static final int btn_submit = 2131296367;
        public static final int btn_sure = 2131296354;
        public static final int btn_thank = 2131296470;
        public static final int btn_want_contribution = 2131296384;
        public static final int btn_want_donation = 2131296383;
        public static final int center = 2131296290;
        public static final int changing = 2131296265;
        public static final int crop_image = 2131296518;
        public static final int cursor = 2131296514;
        public static final int datepicker = 2131296619;
        /**
         * year, month, day, hour and min are 2131296660 to 2131296664 in that order, though the
         * alphabetical list scatters them; datepicker and timePicker1 sit just below at 2131296619
         * and 2131296659.
         */
        public static final int day = 2131296662;
        public static final int defaultPosition = 2131296279;
        /**
         * Id.dialog_Group (2131296642) is a view identifier and unrelated to Style.SDL_Group
         * (2131230735), a style.
         */
        public static final int dialog_Group = 2131296642;
        public static final int dialog_button_panel = 2131296523;
        public static final int dialog_button_separator = 2131296524;
        public static final int dialog_horizontal_separator = 2131296522;
        public static final int dialog_marBottom = 2131296643;
        public static final int disabled = 2131296305;
        public static final int done_cancel_bar = 2131296517;
        public static final int dsv_sampscrollview = 2131296538;
        public static final int edittxt_result = 2131296641;
        public static final int et_address = 2131296321;
        public static final int et_code = 2131296494;
        public static final int et_comment = 2131296407;
        public static final int et_company_name = 2131296365;
        public static final int et_content = 2131296387;
        public static final int et_express_company = 2131296624;
        public static final int et_express_name = 2131296488;
        public static final int et_express_no = 2131296489;
        public static final int et_feekback = 2131296389;
        public static final int et_info = 2131296476;
        public static final int et_memo = 2131296490;
        public static final int et_message = 2131296347;
        public static final int et_money = 2131296491;
        public static final int et_name = 2131296318;
        public static final int et_newPwd = 2131296502;
        public static final int et_nowPwd = 2131296501;
        public static final int et_password = 2131296419;
        public static final int et_phone = 2131296319;
        public static final int et_reason = 2131296366;
        public static final int et_recommend = 2131296498;
        public static final int et_refund = 2131296623;
        public static final int et_search = 2131296327;
        public static final int et_title = 2131296475;
        public static final int et_title_found = 2131296602;
        public static final int et_zipcode = 2131296322;
        public static final int expandtab_view = 2131296504;
        public static final int firstStrong = 2131296289;
        public static final int fl_content = 2131296385;
        public static final int framelayout = 2131296536;
        public static final int frg_group = 2131296390;
        public static final int gone = 2131296267;
        public static final int gravity = 2131296291;
        public static final int gridview = 2131296364;
        public static final int gv_gridview = 2131296537;
        public static final int gv_hotcity = 2131296618;
        public static final int hardware = 2131296282;
        public static final int head_listview = 2131296361;
        public static final int header = 2131296505;
        public static final int headerImg = 2131296576;
        public static final int header_img = 2131296445;
        public static final int high = 2131296276;
        public static final int hlv_listview = 2131296474;
        public static final int horizontal = 2131296268;
        public static final int hour = 2131296663;
        public static final int ib_expand = 2131296605;
        public static final int ib_publish = 2131296598;
        /**
         * The album ids form one run: id_list_dir 2131296646, id_gridView 2131296647, id_bottom_ly
         * 2131296648, id_choose_dir 2131296649, tv_selected_count 2131296650, then the item and
         * dir_item ids up to id_dir_item_count at 2131296655.
         */
        public static final int id_bottom_ly = 2131296648;
        public static final int id_choose_dir = 2131296649;
        public static final int id_dir_item_count = 2131296655;
        public static final int id_dir_item_image = 2131296653;
        public static final int id_dir_item_name = 2131296654;
        public static final int id_gridView = 2131296647;
        public static final int id_indicator = 2131296429;
        public static final int id_item_image = 2131296651;
        public static final int id_item_select = 2131296652;
        public static final int id_list_dir = 2131296646;
        public static final int id_pager = 2131296430;
        public static final int id_viewpager = 2131296656;
        public static final int ifContentScrolls = 2131296278;
        public static final int img_bg = 2131296539;
        public static final int img_cover = 2131296368;
        public static final int img_head = 2131296432;
        public static final int img_header = 2131296565;
        public static final int img_icon = 2131296583;
        public static final int img_is_done = 2131296360;
        public static final int img_item = 2131296577;
        public static final int img_level = 2131296509;
        public static final int img_line = 2131296358;
        public static final int img_login_back = 2131296417;
        public static final int img_photo = 2131296487;
        public static final int img_share = 2131296608;
        public static final int img_tag = 2131296591;
        public static final int img_user = 2131296508;
        public static final int img_welcome = 2131296553;
        public static final int imgbtn_action_back = 2131296596;
        public static final int imgbtn_action_delete = 2131296658;
        public static final int imgbtn_action_share = 2131296599;
        /**
         * indicator (2131296657), id_indicator (2131296429) and view_indicator (2131296573) are
         * three different views; the bare name has no special role.
         */
        public static final int indicator = 2131296657;
        public static final int inherit = 2131296284;
        public static final int insideInset = 2131296271;
        public static final int insideOverlay = 2131296272;
        public static final int invisible = 2131296262;
        public static final int iv_close = 2131296411;
        public static final int iv_code = 2131296493;
        public static final int iv_content = 2131296412;
        public static final int iv_cover = 2131296570;
        public static final int iv_fashion = 2131296567;
        public static final int iv_go_edit = 2131296346;
        public static final int iv_goods_img = 2131296331;
        public static final int iv_level = 2131296586;
        public static final int iv_password = 2131296496;
        public static final int iv_publish = 2131296416;
        public static final int iv_recommend = 2131296415;
        public static final int iv_title = 2131296414;
        public static final int iv_touch_me = 2131296413;
        public static final int lLayout_bg = 2131296639;
        public static final int lLayout_content = 2131296637;
        public static final int layout_city_section = 2131296620;
        public static final int layout_header = 2131296440;
        public static final int left = 2131296280;
        public static final int line_recommend = 2131296499;
        public static final int linearLayout1 = 2131296510;
        /**
         * Java names are case-sensitive, so listView (2131296683), listview (2131296386) and
         * listView2 (2131296733) are three ids, and Styleable.ListView is an int[] of attributes,
         * not a view id.
         */
        public static final int listView = 2131296683;
        public static final int listView2 = 2131296733;
        public static final int list_item_text = 2131296520;
        public static final int listview = 2131296386;
        public static final int ll_account = 2131296472;
        public static final int ll_address = 2131296341;
        public static final int ll_addressinfo = 2131296450;
        public static final int ll_alipay = 2131296473;
        public static final int ll_area = 2131296628;
        public static final int ll_bottom = 2131296399;
        public static final int ll_btn = 2131296441;
        public static final int ll_buy = 2131296400;
        public static final int ll_buy_info = 2131296339;
        public static final int ll_close_reason = 2131296466;
        public static final int ll_comment = 2131296406;
        public static final int ll_content = 2131296492;
        public static final int ll_contribution = 2131296376;
        public static final int ll_donate = 2131296350;
        public static final int ll_donation = 2131296373;
        public static final int ll_express = 2131296463;
        public static final int ll_express_mode = 2131296451;
        public static final int ll_filter = 2131296363;
        public static final int ll_found = 2131296625;
        public static final int ll_goods = 2131296446;
        public static final int ll_head = 2131296580;
        public static final int ll_header = 2131296444;
        public static final int ll_info = 2131296457;
        public static final int ll_love_num = 2131296564;
        public static final int ll_progress = 2131296557;
        public static final int ll_receiver = 2131296453;
        public static final int ll_recommend = 2131296497;
        public static final int ll_ticket = 2131296355;
        public static final int ll_town = 2131296627;
        public static final int ll_tradenumber = 2131296460;
        public static final int ll_want = 2131296382;
        public static final int locale = 2131296285;
        public static final int low = 2131296277;
        public static final int ltr = 2131296286;
        public static final int lv_category = 2131296626;
        public static final int min = 2131296664;
        public static final int month = 2131296661;
        public static final int multipleChoice = 2131296307;
        public static final int multipleChoiceModal = 2131296308;
        public static final int never = 2131296266;
        public static final int no = 2131296296;
        public static final int none = 2131296269;
        public static final int normal = 2131296306;
        public static final int numberbar = 2131296559;
        public static final int outsideInset = 2131296273;
        public static final int outsideOverlay = 2131296274;
        /**
         * pager (2131296428), id_pager (2131296430), vPager (2131296515) and id_viewpager
         * (2131296656) are four separate ids.
         */
        public static final int pager = 2131296428;
        public static final int pb_percent = 2131296372;
        /**
         * Id.progress differs from progressbar (2131296506), pb_percent (2131296372) and
         * update_progress (2131296629); each names its own view.
         */
        public static final int progress = 2131296325;
        public static final int progress_bar_parent = 2131296707;
        public static final int progressbar = 2131296506;
        public static final int pullDownFromTop = 2131296260;
        public static final int pullUpFromBottom = 2131296261;
        /**
         * pull_to_refresh_progress, pull_to_refresh_image, pull_to_refresh_text and
         * pull_to_refresh_updated_at are 2131296631 to 2131296634, while pull_to_refresh_listview
         * (2131296326) and pull_to_refresh_list (2131296398) lie elsewhere.
         */
        public static final int pull_to_refresh_image = 2131296632;
        public static final int pull_to_refresh_list = 2131296398;
        public static final int pull_to_refresh_listview = 2131296326;
        public static final int pull_to_refresh_progress = 2131296631;
        public static final int pull_to_refresh_text = 2131296633;
        public static final int pull_to_refresh_updated_at = 2131296634;
        /**
         * rb_city, rb_default, rb_time and rb_love_num are 2131296392 to 2131296395, then rl_price
         * takes 2131296396 before rb_price at 2131296397.
         */
        public static final int rb_city = 2131296392;
        public static final int rb_default = 2131296393;
        public static final int rb_free = 2131296425;
        public static final int rb_gift = 2131296427;
        /**
         * rb_home, rb_ranking and rb_message are 2131296611 to 2131296613, then tv_message_count
         * takes 2131296614 and rb_mine 2131296615, so the radio button ids are not one unbroken
         * run.
         */
        public static final int rb_home = 2131296611;
        public static final int rb_love = 2131296426;
        public static final int rb_love_num = 2131296395;
        public static final int rb_message = 2131296613;
        public static final int rb_mine = 2131296615;
        public static final int rb_price = 2131296397;
        public static final int rb_ranking = 2131296612;
        public static final int rb_state = 2131296588;
        public static final int rb_time = 2131296394;
        public static final int rg_action_bar_bottom = 2131296424;
        public static final int right = 2131296281;
        public static final int rl_account = 2131296541;
        public static final int rl_action = 2131296595;
        public static final int rl_advertise = 2131296610;
        public static final int rl_birthday = 2131296437;
        public static final int rl_category = 2131296477;
        public static final int rl_city = 2131296391;
        public static final int rl_community = 2131296574;
        public static final int rl_contact_info = 2131296483;
        public static final int rl_donate = 2131296556;
        public static final int rl_express = 2131296481;
        public static final int rl_head = 2131296431;
        public static final int rl_header = 2131296443;
        public static final int rl_info = 2131296317;
        public static final int rl_love_num = 2131296479;
        public static final int rl_main_title = 2131296606;
        public static final int rl_name = 2131296433;
        public static final int rl_pager = 2131296572;
        public static final int rl_photo = 2131296590;
        public static final int rl_place = 2131296439;
        public static final int rl_price = 2131296396;
        public static final int rl_select_goods_num = 2131296335;
        public static final int rl_sex = 2131296435;
        public static final int rl_usercenter_header = 2131296507;
        public static final int rtl = 2131296287;
        public static final int sLayout_content = 2131296636;
        public static final int scrolling = 2131296300;
        /**
         * The sdl__ ids are ordered button_panel 2131296521, then three dialog_ separators and
         * panels 2131296522 to 2131296524, then customPanel, custom, datepicker, listview,
         * contentPanel, message, progressPanel, progress, title, titleDivider and content up to
         * 2131296535.
         */
        public static final int sdl__button_panel = 2131296521;
        public static final int sdl__content = 2131296535;
        public static final int sdl__contentPanel = 2131296529;
        public static final int sdl__custom = 2131296526;
        public static final int sdl__customPanel = 2131296525;
        public static final int sdl__datepicker = 2131296527;
        public static final int sdl__listview = 2131296528;
        public static final int sdl__message = 2131296530;
        /**
         * sdl__positive_button (2131296256), sdl__neutral_button (2131296257) and
         * sdl__negative_button (2131296258) are the three lowest Id values, in that order, the
         * reverse of their alphabetical listing.
         */
        public static final int sdl__negative_button = 2131296258;
        public static final int sdl__neutral_button = 2131296257;
        public static final int sdl__positive_button = 2131296256;
        public static final int sdl__progress = 2131296532;
        public static final int sdl__progressPanel = 2131296531;
        public static final int sdl__title = 2131296533;
        public static final int sdl__titleDivider = 2131296534;
        public static final int search_text = 2131296682;
        public static final int section = 2131296679;
        public static final int singleChoice = 2131296309;
        public static final int slideBar = 2131296684;
        public static final int software = 2131296283;
        public static final int tagview = 2131296388;
        public static final int textEnd = 2131296292;
        public static final int textStart = 2131296293;
        public static final int timePicker1 = 2131296659;
        /**
         * Id.title (2131296680) and Color.title (2131034194) share a name; title_tv (2131296607),
         * txt_title and tv_title are further separate view ids.
         */
        public static final int title = 2131296680;
        public static final int title_tv = 2131296607;
        public static final int top = 2131296313;
        public static final int triangle = 2131296310;
        public static final int tv_about = 2131296315;
        public static final int tv_action_submit = 2131296600;
        public static final int tv_action_title = 2131296597;
        public static final int tv_activity = 2131296547;
        public static final int tv_address = 2131296330;
        public static final int tv_addressName = 2131296455;
        public static final int tv_address_title = 2131296342;
        public static final int tv_balance = 2131296544;
        public static final int tv_birthday = 2131296438;
        public static final int tv_buy_info = 2131296359;
        public static final int tv_category = 2131296478;
        public static final int tv_city = 2131296320;
        public static final int tv_clause = 2131296500;
        public static final int tv_closereason = 2131296467;
        public static final int tv_collect = 2131296403;
        public static final int tv_comment = 2131296402;
        public static final int tv_community = 2131296546;
        public static final int tv_contact_detail_add2 = 2131296485;
        public static final int tv_content = 2131296381;
        public static final int tv_contribute = 2131296540;
        public static final int tv_contribution = 2131296377;
        public static final int tv_default = 2131296555;
        public static final int tv_detail_add = 2131296484;
        public static final int tv_distribution = 2131296340;
        public static final int tv_district = 2131296575;
        public static final int tv_donate = 2131296513;
        public static final int tv_donate_memo = 2131296352;
        public static final int tv_donate_note = 2131296351;
        public static final int tv_donate_num = 2131296561;
        public static final int tv_donate_percent = 2131296571;
        public static final int tv_donation = 2131296374;
        public static final int tv_exit = 2131296552;
        public static final int tv_express = 2131296482;
        public static final int tv_express_company = 2131296464;
        public static final int tv_express_mode = 2131296452;
        public static final int tv_express_no = 2131296465;
        public static final int tv_fee = 2131296447;
        public static final int tv_feedback = 2131296550;
        public static final int tv_find_pass = 2131296420;
        public static final int tv_found = 2131296603;
        public static final int tv_free = 2131296592;
        public static final int tv_goods_num = 2131296448;
        public static final int tv_goods_price = 2131296334;
        public static final int tv_goods_title = 2131296332;
        public static final int tv_goods_type = 2131296333;
        public static final int tv_heart = 2131296542;
        public static final int tv_help = 2131296549;
        public static final int tv_index = 2131296621;
        public static final int tv_introduce = 2131296380;
        public static final int tv_introduce_icon = 2131296379;
        public static final int tv_location = 2131296604;
        public static final int tv_location_city = 2131296617;
        public static final int tv_login_title = 2131296418;
        public static final int tv_love = 2131296587;
        public static final int tv_love_num = 2131296480;
        public static final int tv_memo = 2131296566;
        public static final int tv_message = 2131296449;
        public static final int tv_message_count = 2131296614;
        public static final int tv_money = 2131296560;
        public static final int tv_msg = 2131296622;
        public static final int tv_msg_content = 2131296578;
        public static final int tv_msg_time = 2131296579;
        public static final int tv_name = 2131296434;
        public static final int tv_note = 2131296471;
        public static final int tv_number = 2131296461;
        public static final int tv_onsell = 2131296545;
        public static final int tv_orderId = 2131296459;
        public static final int tv_phone = 2131296343;
        public static final int tv_place = 2131296562;
        public static final int tv_price = 2131296401;
        public static final int tv_price_new = 2131296568;
        public static final int tv_price_old = 2131296569;
        public static final int tv_pro_price = 2131296558;
        public static final int tv_province_city = 2131296344;
        public static final int tv_publish = 2131296486;
        public static final int tv_publisher = 2131296370;
        public static final int tv_real_pay = 2131296353;
        public static final int tv_receive = 2131296511;
        public static final int tv_receiver = 2131296454;
        public static final int tv_recommend = 2131296551;
        public static final int tv_register = 2131296422;
        public static final int tv_reset = 2131296548;
        public static final int tv_rink = 2131296585;
        public static final int tv_select_add = 2131296338;
        public static final int tv_select_num = 2131296337;
        public static final int tv_select_subtract = 2131296336;
        /**
         * tv_selected_count (2131296650) belongs by value to the album run of id_ entries, between
         * id_choose_dir and id_item_image.
         */
        public static final int tv_selected_count = 2131296650;
        public static final int tv_seller = 2131296458;
        public static final int tv_send = 2131296512;
        public static final int tv_sex = 2131296436;
        public static final int tv_show = 2131296362;
        public static final int tv_state = 2131296442;
        public static final int tv_stock = 2131296404;
        public static final int tv_street = 2131296345;
        public static final int tv_tag = 2131296589;
        public static final int tv_ticket_name = 2131296356;
        public static final int tv_ticket_price = 2131296357;
        public static final int tv_time = 2131296462;
        public static final int tv_title = 2131296369;
        public static final int tv_town = 2131296594;
        public static final int tv_type = 2131296563;
        public static final int tv_unlimited = 2131296616;
        public static final int tv_update = 2131296316;
        public static final int tv_user_love_num = 2131296349;
        public static final int tv_user_love_num_note = 2131296348;
        public static final int tv_validity = 2131296371;
        public static final int tv_version = 2131296314;
        public static final int txt_cancel = 2131296638;
        public static final int txt_msg = 2131296640;
        public static final int txt_title = 2131296635;
        public static final int umeng_socialize_alert_body = 2131296687;
        public static final int umeng_socialize_alert_button = 2131296689;
        public static final int umeng_socialize_alert_footer = 2131296688;
        public static final int umeng_socialize_avatar_imv = 2131296670;
        public static final int umeng_socialize_bind_cancel = 2131296696;
        public static final int umeng_socialize_bind_douban = 2131296694;
        public static final int umeng_socialize_bind_no_tip = 2131296695;
        public static final int umeng_socialize_bind_qzone = 2131296690;
        public static final int umeng_socialize_bind_renren = 2131296693;
        public static final int umeng_socialize_bind_sina = 2131296692;
        public static final int umeng_socialize_bind_tel = 2131296691;
        public static final int umeng_socialize_first_area = 2131296699;
        public static final int umeng_socialize_first_area_title = 2131296698;
        public static final int umeng_socialize_follow = 2131296704;
        public static final int umeng_socialize_follow_check = 2131296705;
        public static final int umeng_socialize_follow_layout = 2131296711;
        public static final int umeng_socialize_full_alert_dialog_divider = 2131296702;
        public static final int umeng_socialize_full_alert_dialog_item_icon = 2131296672;
        public static final int umeng_socialize_full_alert_dialog_item_status = 2131296674;
        public static final int umeng_socialize_full_alert_dialog_item_text = 2131296673;
        public static final int umeng_socialize_line_serach = 2131296681;
        public static final int umeng_socialize_list_fds = 2131296667;
        public static final int umeng_socialize_list_fds_root = 2131296669;
        public static final int umeng_socialize_list_progress = 2131296668;
        public static final int umeng_socialize_list_recently_fds_root = 2131296666;
        /**
         * Id.umeng_socialize_location_ic (2131296713) is a view, while
         * Drawable.umeng_socialize_location_ic (2130837788) is an image with the same simple name.
         */
        public static final int umeng_socialize_location_ic = 2131296713;
        public static final int umeng_socialize_location_progressbar = 2131296714;
        public static final int umeng_socialize_platforms_lv = 2131296677;
        public static final int umeng_socialize_platforms_lv_second = 2131296678;
        public static final int umeng_socialize_post_fetch_image = 2131296721;
        public static final int umeng_socialize_progress = 2131296685;
        public static final int umeng_socialize_second_area = 2131296701;
        public static final int umeng_socialize_second_area_title = 2131296700;
        public static final int umeng_socialize_share_at = 2131296715;
        public static final int umeng_socialize_share_bottom_area = 2131296710;
        public static final int umeng_socialize_share_edittext = 2131296719;
        public static final int umeng_socialize_share_info = 2131296676;
        public static final int umeng_socialize_share_location = 2131296712;
        public static final int umeng_socialize_share_previewImg = 2131296716;
        public static final int umeng_socialize_share_previewImg_progressbar = 2131296718;
        public static final int umeng_socialize_share_previewImg_remove = 2131296717;
        public static final int umeng_socialize_share_root = 2131296708;
        public static final int umeng_socialize_share_titlebar = 2131296709;
        public static final int umeng_socialize_share_word_num = 2131296720;
        public static final int umeng_socialize_shareboard_image = 2131296722;
        public static final int umeng_socialize_shareboard_pltform_name = 2131296723;
        public static final int umeng_socialize_spinner_img = 2131296724;
        public static final int umeng_socialize_spinner_txt = 2131296725;
        public static final int umeng_socialize_switcher = 2131296665;
        public static final int umeng_socialize_text_view = 2131296671;
        public static final int umeng_socialize_tipinfo = 2131296686;
        public static final int umeng_socialize_title = 2131296675;
        public static final int umeng_socialize_title_bar_leftBt = 2131296726;
        public static final int umeng_socialize_title_bar_middleTv = 2131296727;
        public static final int umeng_socialize_title_bar_middle_tab = 2131296728;
        public static final int umeng_socialize_title_bar_rightBt = 2131296731;
        public static final int umeng_socialize_title_bar_rightBt_progress = 2131296732;
        public static final int umeng_socialize_title_middle_left = 2131296729;
        public static final int umeng_socialize_title_middle_right = 2131296730;
        public static final int umeng_socialize_titlebar = 2131296703;
        public static final int umeng_xp_ScrollView = 2131296697;
        public static final int underline = 2131296311;
        public static final int update_progress = 2131296629;
        public static final int update_progress_text = 2131296630;
        /**
         * vPager is one of four pager ids here; its value 2131296515 is shared with no other
         * constant in the class's list.
         */
        public static final int vPager = 2131296515;
        public static final int v_line = 2131296543;
        public static final int v_touch_panel = 2131296409;
        public static final int vertical = 2131296270;
        /**
         * view (2131296593) and view2 (2131296456) are view ids; Styleable.View, with a capital V,
         * is the 67-entry attribute array, a different member.
         */
        public static final int view = 2131296593;
        public static final int view2 = 2131296456;
        public static final int viewEnd = 2131296294;
        public static final int viewStart = 2131296295;
        public static final int view_indicator = 2131296573;
        public static final int view_page = 2131296410;
        public static final int visible = 2131296263;
        public static final int webView = 2131296706;
        public static final int wv_webview = 2131296516;
        /**
         * The xlistview ids run 2131296734 to 2131296742: footer content, progressbar and hint
         * textview, then header content, text, hint textview, time, arrow and progressbar, ending
         * at the highest Id value.
         */
        public static final int xlistview_footer_content = 2131296734;
        public static final int xlistview_footer_hint_textview = 2131296736;
        public static final int xlistview_footer_progressbar = 2131296735;
        public static final int xlistview_header_arrow = 2131296741;
        public static final int xlistview_header_content = 2131296737;
        public static final int xlistview_header_hint_textview = 2131296739;
        public static final int xlistview_header_progressbar = 2131296742;
        public static final int xlistview_header_text = 2131296738;
        public static final int xlistview_header_time = 2131296740;
        public static final int year = 2131296660;
        public static final int yes = 2131296297;
    }

    /**
     * Integer resource identifiers, seven values from 2131361792 to 2131361798. The two
     * spb_default_ entries, listed last, hold the two lowest: spb_default_sections_count is
     * 2131361792 and spb_default_interpolator 2131361793.
     */
    public static final class IntegerRes {
        public static final int default_circle_indicator_orientation = 2131361794;
        /**
         * default_title_indicator_footer_indicator_style (2131361795) shares its name with
         * Attr.footerIndicatorStyle, slot 7 of Styleable.TitlePageIndicator; the two are different
         * identifiers of different kinds.
         */
        public static final int default_title_indicator_footer_indicator_style = 2131361795;
        public static final int default_title_indicator_line_position = 2131361796;
        /**
         * default_underline_indicator_fade_delay and default_underline_indicator_fade_length are
         * 2131361797 and 2131361798, in the same order as Attr.fadeDelay and Attr.fadeLength,
         * slots 3 and 4 of Styleable.UnderlinePageIndicator.
         */
        public static final int default_underline_indicator_fade_delay = 2131361797;
        public static final int default_underline_indicator_fade_length = 2131361798;
        public static final int spb_default_interpolator = 2131361793;
        public static final int spb_default_sections_count = 2131361792;
    }

    /**
     * Layout identifiers from 2130903040 (activity_about) to 2130903189 (xlistview_header). Here,
     * unlike Color or Attr, the values step by one in the order the fields are listed, so a
     * layout's value is 2130903040 plus its position in this list, counting from 0.
     */
    public static final class Layout {
        public static final int activity_about = 2130903040;
        public static final int activity_address_edit = 2130903041;
        public static final int activity_address_manage = 2130903042;
        public static final int activity_bmap = 2130903043;
        public static final int activity_buy_goods = 2130903044;
        public static final int activity_check_ticket = 2130903045;
        public static final int activity_city = 2130903046;
        public static final int activity_community = 2130903047;
        public static final int activity_donate_apply = 2130903048;
        public static final int activity_donate_detail = 2130903049;
        public static final int activity_donate_list = 2130903050;
        public static final int activity_donate_pay_list = 2130903051;
        public static final int activity_edit = 2130903052;
        public static final int activity_feedback = 2130903053;
        public static final int activity_fragment = 2130903054;
        public static final int activity_goods_charity_list = 2130903055;
        public static final int activity_goods_detail = 2130903056;
        public static final int activity_goods_list = 2130903057;
        public static final int activity_guide_first_login = 2130903058;
        public static final int activity_guide_frist_buy = 2130903059;
        public static final int activity_guide_no_love = 2130903060;
        public static final int activity_guide_share = 2130903061;
        public static final int activity_heart_record = 2130903062;
        public static final int activity_list = 2130903063;
        public static final int activity_login = 2130903064;
        public static final int activity_main = 2130903065;
        public static final int activity_main_home = 2130903066;
        public static final int activity_mine_goods = 2130903067;
        public static final int activity_mine_info = 2130903068;
        public static final int activity_order = 2130903069;
        public static final int activity_order_detail = 2130903070;
        public static final int activity_pay_order = 2130903071;
        public static final int activity_publish = 2130903072;
        public static final int activity_publish_contribution = 2130903073;
        public static final int activity_publish_donate = 2130903074;
        public static final int activity_register = 2130903075;
        public static final int activity_reset_password = 2130903076;
        public static final int activity_search = 2130903077;
        public static final int activity_selector = 2130903078;
        public static final int activity_user_center = 2130903079;
        public static final int activity_webview = 2130903080;
        public static final int activity_welcome = 2130903081;
        public static final int choose_item = 2130903082;
        public static final int crop__activity_crop = 2130903083;
        public static final int crop__layout_done_cancel = 2130903084;
        /**
         * dialog_list_item (2130903085) is followed by the ten dialog_part_ layouts, 2130903086 to
         * 2130903095, from button to title.
         */
        public static final int dialog_list_item = 2130903085;
        public static final int dialog_part_button = 2130903086;
        public static final int dialog_part_button_panel = 2130903087;
        public static final int dialog_part_button_separator = 2130903088;
        public static final int dialog_part_custom = 2130903089;
        public static final int dialog_part_datepicker = 2130903090;
        public static final int dialog_part_list = 2130903091;
        public static final int dialog_part_message = 2130903092;
        public static final int dialog_part_progress = 2130903093;
        public static final int dialog_part_timepicker = 2130903094;
        public static final int dialog_part_title = 2130903095;
        /**
         * The fragment_ layouts are 2130903096 to 2130903104, from fragment_gridview to
         * fragment_welcome.
         */
        public static final int fragment_gridview = 2130903096;
        public static final int fragment_home = 2130903097;
        public static final int fragment_list_divider = 2130903098;
        public static final int fragment_list_no_divider = 2130903099;
        public static final int fragment_main = 2130903100;
        public static final int fragment_message = 2130903101;
        public static final int fragment_mine = 2130903102;
        public static final int fragment_ranking = 2130903103;
        public static final int fragment_welcome = 2130903104;
        /**
         * The item_ layouts are 2130903105 to 2130903128, in alphabetical order, from
         * item_activity to item_user_goodsdetails.
         */
        public static final int item_activity = 2130903105;
        public static final int item_address = 2130903106;
        public static final int item_category = 2130903107;
        public static final int item_city = 2130903108;
        public static final int item_donate = 2130903109;
        public static final int item_donate_goods = 2130903110;
        public static final int item_donate_history = 2130903111;
        public static final int item_donate_pay = 2130903112;
        public static final int item_goods = 2130903113;
        public static final int item_goods_charity = 2130903114;
        public static final int item_goods_detail = 2130903115;
        public static final int item_heart_record = 2130903116;
        public static final int item_img = 2130903117;
        public static final int item_message = 2130903118;
        public static final int item_message_detail = 2130903119;
        public static final int item_mine_order = 2130903120;
        public static final int item_promotion = 2130903121;
        public static final int item_pubilsh_brand = 2130903122;
        public static final int item_publish_img = 2130903123;
        public static final int item_publish_poi = 2130903124;
        public static final int item_rink_list = 2130903125;
        public static final int item_selector = 2130903126;
        public static final int item_string = 2130903127;
        public static final int item_user_goodsdetails = 2130903128;
        /**
         * The layout_action_ layouts run 2130903129 to 2130903138; the layout_ entries after them
         * carry on up to layout_usercenter_gridview at 2130903149.
         */
        public static final int layout_action_goods_list = 2130903129;
        public static final int layout_action_normal = 2130903130;
        public static final int layout_action_share = 2130903131;
        public static final int layout_action_submit = 2130903132;
        public static final int layout_action_title = 2130903133;
        public static final int layout_action_title_found = 2130903134;
        public static final int layout_action_title_home = 2130903135;
        public static final int layout_action_title_main = 2130903136;
        public static final int layout_action_title_normal = 2130903137;
        public static final int layout_action_title_usercenter = 2130903138;
        public static final int layout_advertise = 2130903139;
        public static final int layout_bottom_bar = 2130903140;
        public static final int layout_city_header = 2130903141;
        public static final int layout_datetpicker = 2130903142;
        public static final int layout_fragment = 2130903143;
        public static final int layout_item_section = 2130903144;
        public static final int layout_order_refund_dialog = 2130903145;
        public static final int layout_order_send_dialog = 2130903146;
        public static final int layout_popupwin_find = 2130903147;
        public static final int layout_update_progress = 2130903148;
        public static final int layout_usercenter_gridview = 2130903149;
        /**
         * pull_to_refresh_header (2130903150) and pull_to_refresh_list_header (2130903151) are
         * separate from the st__ prefixed pair at 2130903152 and 2130903153; the prefix picks the
         * other layout.
         */
        public static final int pull_to_refresh_header = 2130903150;
        public static final int pull_to_refresh_list_header = 2130903151;
        public static final int st__pull_to_refresh_header = 2130903152;
        public static final int st__pull_to_refresh_list_header = 2130903153;
        public static final int tag = 2130903154;
        /**
         * toast_view_actionsheet (2130903155) and toast_view_alertdialog (2130903156) are layouts;
         * the toast_ drawables with similar names are images in the Drawable class.
         */
        public static final int toast_view_actionsheet = 2130903155;
        public static final int toast_view_alertdialog = 2130903156;
        public static final int toggle_button = 2130903157;
        /**
         * The tools_ layouts run 2130903158 to 2130903165: five album layouts, two image watcher
         * layouts, then tools_timepicker.
         */
        public static final int tools_album = 2130903158;
        public static final int tools_album_activity = 2130903159;
        public static final int tools_album_item = 2130903160;
        public static final int tools_album_item_pop = 2130903161;
        public static final int tools_album_layout_action = 2130903162;
        public static final int tools_img_watcher_activity = 2130903163;
        public static final int tools_img_watcher_layout_action = 2130903164;
        public static final int tools_timepicker = 2130903165;
        /**
         * The four umeng_bak_ layouts, 2130903166 to 2130903169, come before the sixteen
         * umeng_socialize_ layouts, 2130903170 to 2130903185.
         */
        public static final int umeng_bak_at_list = 2130903166;
        public static final int umeng_bak_at_list_item = 2130903167;
        public static final int umeng_bak_platform_item_simple = 2130903168;
        public static final int umeng_bak_platform_selector_dialog = 2130903169;
        public static final int umeng_socialize_at_item = 2130903170;
        public static final int umeng_socialize_at_overlay = 2130903171;
        public static final int umeng_socialize_at_view = 2130903172;
        public static final int umeng_socialize_base_alert_dialog = 2130903173;
        public static final int umeng_socialize_base_alert_dialog_button = 2130903174;
        public static final int umeng_socialize_bind_select_dialog = 2130903175;
        public static final int umeng_socialize_composer_header = 2130903176;
        public static final int umeng_socialize_failed_load_page = 2130903177;
        public static final int umeng_socialize_full_alert_dialog = 2130903178;
        public static final int umeng_socialize_full_alert_dialog_item = 2130903179;
        public static final int umeng_socialize_full_curtain = 2130903180;
        public static final int umeng_socialize_oauth_dialog = 2130903181;
        public static final int umeng_socialize_post_share = 2130903182;
        public static final int umeng_socialize_shareboard_item = 2130903183;
        public static final int umeng_socialize_simple_spinner_item = 2130903184;
        public static final int umeng_socialize_titile_bar = 2130903185;
        /**
         * view_distance (2130903186) and view_region (2130903187) are layouts; Id.view and
         * Id.view2 are unrelated view ids.
         */
        public static final int view_distance = 2130903186;
        public static final int view_region = 2130903187;
        /**
         * Layout.xlistview_footer (2130903188) and Layout.xlistview_header (2130903189) are
         * layouts; the xlistview_ entries in Id and StringRes are views and strings with their own
         * values.
         */
        public static final int xlistview_footer = 2130903188;
        public static final int xlistview_header = 2130903189;
    }

    /**
     * String identifiers, 2131165184 (crop__saving) to 2131165264. A field holds only the
     * identifier, so the text itself is looked up elsewhere; values are not in alphabetical order.
     */
    public static final class StringRes {
        /**
         * action_settings (2131165203) sits between hello_world (2131165202) and menu_home
         * (2131165204) by value, far from its place at the top of this list.
         */
        public static final int action_settings = 2131165203;
        /**
         * app_name is 2131165201, right after spb_default_speed at 2131165200.
         */
        public static final int app_name = 2131165201;
        public static final int com_facebook_loading = 2131165264;
        /**
         * The five crop__ strings are numbered saving 2131165184, wait 2131165185, pick_error
         * 2131165186, done 2131165187 and cancel 2131165188, not in the order listed here.
         */
        public static final int crop__cancel = 2131165188;
        public static final int crop__done = 2131165187;
        public static final int crop__pick_error = 2131165186;
        public static final int crop__saving = 2131165184;
        public static final int crop__wait = 2131165185;
        /**
         * dialog_close (2131165199) is the only dialog_ string; the dialog_ layouts and styles
         * with similar prefixes are in Layout and Style.
         */
        public static final int dialog_close = 2131165199;
        public static final int hello_world = 2131165202;
        /**
         * menu_home, menu_search, menu_message and menu_mine are 2131165204 to 2131165207 in that
         * order. Drawable's menu_ groups are home, message, profile, ranking and search, and Id's
         * radio buttons are rb_home, rb_ranking, rb_message and rb_mine, so the names do not line
         * up across kinds and each lookup needs its own constant.
         */
        public static final int menu_home = 2131165204;
        public static final int menu_message = 2131165206;
        public static final int menu_mine = 2131165207;
        public static final int menu_search = 2131165205;
        /**
         * no_data (2131165208) is the last of the app strings before the umeng_socialize_ block
         * begins at 2131165209.
         */
        public static final int no_data = 2131165208;
        /**
         * The four pull_to_refresh labels are numbered pull 2131165195, release 2131165196, tap
         * 2131165197 and refreshing 2131165198.
         */
        public static final int pull_to_refresh_pull_label = 2131165195;
        public static final int pull_to_refresh_refreshing_label = 2131165198;
        public static final int pull_to_refresh_release_label = 2131165196;
        public static final int pull_to_refresh_tap_label = 2131165197;
        /**
         * spb_default_speed is a string resource, not an IntegerRes or Dimen entry, so it has to
         * be read with the string getter. The other spb_default_ values are spread over Bool,
         * Color, Dimen and IntegerRes.
         */
        public static final int spb_default_speed = 2131165200;
        public static final int umeng_example_home_btn_plus = 2131165257;
        public static final int umeng_socialize_back = 2131165212;
        public static final int umeng_socialize_cancel_btn_str = 2131165260;
        public static final int umeng_socialize_comment = 2131165210;
        public static final int umeng_socialize_comment_detail = 2131165211;
        public static final int umeng_socialize_content_hint = 2131165259;
        public static final int umeng_socialize_friends = 2131165214;
        public static final int umeng_socialize_img_des = 2131165262;
        public static final int umeng_socialize_login = 2131165225;
        public static final int umeng_socialize_login_qq = 2131165224;
        /**
         * umeng_socialize_msg_sec, umeng_socialize_msg_min and umeng_socialize_msg_hor are
         * 2131165218 to 2131165220, seconds first, the reverse of their listing order here.
         */
        public static final int umeng_socialize_msg_hor = 2131165220;
        public static final int umeng_socialize_msg_min = 2131165219;
        public static final int umeng_socialize_msg_sec = 2131165218;
        public static final int umeng_socialize_near_At = 2131165213;
        public static final int umeng_socialize_network_break_alert = 2131165209;
        public static final int umeng_socialize_send = 2131165215;
        public static final int umeng_socialize_send_btn_str = 2131165261;
        public static final int umeng_socialize_share = 2131165263;
        public static final int umeng_socialize_share_content = 2131165223;
        public static final int umeng_socialize_text_add_custom_platform = 2131165256;
        public static final int umeng_socialize_text_authorize = 2131165227;
        public static final int umeng_socialize_text_choose_account = 2131165226;
        public static final int umeng_socialize_text_comment_hint = 2131165231;
        /**
         * The eight umeng_socialize_text_ strings ending in _key run 2131165248 to 2131165255 in
         * an order unrelated to their names.
         */
        public static final int umeng_socialize_text_douban_key = 2131165253;
        public static final int umeng_socialize_text_friend_list = 2131165232;
        public static final int umeng_socialize_text_loading_message = 2131165247;
        public static final int umeng_socialize_text_login_fail = 2131165230;
        public static final int umeng_socialize_text_qq_key = 2131165250;
        public static final int umeng_socialize_text_qq_zone_key = 2131165251;
        public static final int umeng_socialize_text_renren_key = 2131165252;
        public static final int umeng_socialize_text_sina_key = 2131165249;
        public static final int umeng_socialize_text_tencent_key = 2131165248;
        public static final int umeng_socialize_text_tencent_no_connection = 2131165234;
        public static final int umeng_socialize_text_tencent_no_install = 2131165237;
        public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131165235;
        public static final int umeng_socialize_text_tencent_version_no_match = 2131165236;
        public static final int umeng_socialize_text_ucenter = 2131165229;
        public static final int umeng_socialize_text_unauthorize = 2131165228;
        public static final int umeng_socialize_text_visitor = 2131165233;
        /**
         * The umeng_socialize_text_waitting strings are 2131165238 to 2131165246, except
         * umeng_socialize_text_waitting_share, which is 2131165258.
         */
        public static final int umeng_socialize_text_waitting = 2131165238;
        public static final int umeng_socialize_text_waitting_message = 2131165246;
        public static final int umeng_socialize_text_waitting_qq = 2131165243;
        public static final int umeng_socialize_text_waitting_qzone = 2131165244;
        public static final int umeng_socialize_text_waitting_redirect = 2131165245;
        public static final int umeng_socialize_text_waitting_share = 2131165258;
        public static final int umeng_socialize_text_waitting_weixin = 2131165239;
        public static final int umeng_socialize_text_waitting_weixin_circle = 2131165240;
        public static final int umeng_socialize_text_waitting_yixin = 2131165241;
        public static final int umeng_socialize_text_waitting_yixin_circle = 2131165242;
        public static final int umeng_socialize_text_weixin_circle_key = 2131165255;
        public static final int umeng_socialize_text_weixin_key = 2131165254;
        public static final int umeng_socialize_tip_blacklist = 2131165216;
        public static final int umeng_socialize_tip_loginfailed = 2131165217;
        public static final int umeng_socialize_ucenter_login_title_guide = 2131165221;
        public static final int umeng_socialize_ucenter_login_title_platform = 2131165222;
        /**
         * The six xlistview strings are numbered header_hint_normal 2131165189, header_hint_ready
         * 2131165190, header_hint_loading 2131165191, header_last_time 2131165192,
         * footer_hint_normal 2131165193 and footer_hint_ready 2131165194.
         */
        public static final int xlistview_footer_hint_normal = 2131165193;
        public static final int xlistview_footer_hint_ready = 2131165194;
        public static final int xlistview_header_hint_loading = 2131165191;
        public static final int xlistview_header_hint_normal = 2131165189;
        public static final int xlistview_header_hint_ready = 2131165190;
        public static final int xlistview_header_last_time = 2131165192;
    }

    /**
     * Style identifiers, 2131230720 (Crop) to 2131230782 (umeng_socialize_edit_padding). Names
     * that look like parent and child, such as Crop and Crop_ActionButtonText_Cancel, are separate
     * ints; no field links them, so nothing in this class records how one style builds on another.
     */
    public static final class Style {
        /**
         * AlertDialogStyle, ActionSheetDialogStyle and ActionSheetDialogAnimation are 2131230728
         * to 2131230730, in that order; the Anim entries actionsheet_dialog_in and
         * actionsheet_dialog_out are different identifiers.
         */
        public static final int ActionSheetDialogAnimation = 2131230730;
        public static final int ActionSheetDialogStyle = 2131230729;
        public static final int AlertDialogStyle = 2131230728;
        /**
         * AppBaseTheme (2131230726) and AppTheme (2131230727) are separate identifiers; the shared
         * prefix creates no link between them here.
         */
        public static final int AppBaseTheme = 2131230726;
        public static final int AppTheme = 2131230727;
        /**
         * The Crop styles are numbered Crop 2131230720, Crop_DoneCancelBar 2131230721,
         * Crop_ActionButton 2131230722, Crop_ActionButtonText 2131230723, then the Done and Cancel
         * variants at 2131230724 and 2131230725.
         */
        public static final int Crop = 2131230720;
        public static final int Crop_ActionButton = 2131230722;
        public static final int Crop_ActionButtonText = 2131230723;
        public static final int Crop_ActionButtonText_Cancel = 2131230725;
        public static final int Crop_ActionButtonText_Done = 2131230724;
        public static final int Crop_DoneCancelBar = 2131230721;
        /**
         * Style.DialogStyleDark (2131230733) and Style.DialogStyleLight (2131230734) are style
         * identifiers; Styleable.DialogStyle is a 13-entry attribute array, and its index
         * constants do not apply to these values.
         */
        public static final int DialogStyleDark = 2131230733;
        public static final int DialogStyleLight = 2131230734;
        public static final int ImageActivityTheme = 2131230761;
        public static final int ListItemText = 2131230752;
        public static final int MyTextAppearance_TabPageIndicator = 2131230760;
        public static final int MyWidget_TabPageIndicator = 2131230759;
        /**
         * The SDL styles run 2131230731 to 2131230751, with DialogStyleDark and DialogStyleLight
         * at 2131230733 and 2131230734 inside that run, between SDL_Dialog and SDL_Group.
         */
        public static final int SDL = 2131230731;
        public static final int SDL_Button = 2131230744;
        public static final int SDL_ButtonSeparator = 2131230742;
        public static final int SDL_DatePicker = 2131230745;
        public static final int SDL_Dialog = 2131230732;
        public static final int SDL_Group = 2131230735;
        public static final int SDL_Group_ButtonPanel = 2131230736;
        public static final int SDL_Group_Content = 2131230737;
        public static final int SDL_Group_Horizontal = 2131230738;
        public static final int SDL_Group_Horizontal_ButtonPanel = 2131230739;
        public static final int SDL_Group_Wrap = 2131230740;
        public static final int SDL_HorizontalSeparator = 2131230741;
        public static final int SDL_ListItem = 2131230751;
        public static final int SDL_ListView = 2131230746;
        public static final int SDL_TextView = 2131230747;
        public static final int SDL_TextView_Message = 2131230748;
        public static final int SDL_TextView_Title = 2131230749;
        public static final int SDL_Progress = 2131230750;
        public static final int SDL_TitleSeparator = 2131230743;
        /**
         * TabPageIndicatorStyle (2131230758) is a style, while Attr.vpiTabPageIndicatorStyle
         * (2130772125) is the attribute at slot 4 of Styleable.ViewPagerIndicator.
         */
        public static final int TabPageIndicatorStyle = 2131230758;
        public static final int TextAppearance_TabPageIndicator = 2131230756;
        public static final int Theme_PageIndicatorDefaults = 2131230753;
        /**
         * Theme_UMDialog (2131230778) is one below Theme_UMDefault (2131230779), the reverse of
         * their listing order here.
         */
        public static final int Theme_UMDefault = 2131230779;
        public static final int Theme_UMDialog = 2131230778;
        /**
         * Widget (2131230754), Widget_TabPageIndicator (2131230755) and Widget_IconPageIndicator
         * (2131230757) are not consecutive: TextAppearance_TabPageIndicator takes 2131230756
         * between them.
         */
        public static final int Widget = 2131230754;
        public static final int Widget_IconPageIndicator = 2131230757;
        public static final int Widget_TabPageIndicator = 2131230755;
        /**
         * The lowercase styles run 2131230762 (default_animation) to 2131230769 (btn_city) in an
         * order unrelated to their names.
         */
        public static final int btn_city = 2131230769;
        public static final int default_animation = 2131230762;
        public static final int footbar = 2131230764;
        public static final int found_popwin_show = 2131230768;
        public static final int goods_list_action_radio = 2131230765;
        public static final int line = 2131230763;
        public static final int message_count = 2131230766;
        public static final int tools_album_anim_popup_dir = 2131230767;
        /**
         * The umeng_socialize_ action bar styles are itemlayout 2131230770, im 2131230771 and tv
         * 2131230772; the dialog and popup styles follow up to 2131230777.
         */
        public static final int umeng_socialize_action_bar_item_im = 2131230771;
        public static final int umeng_socialize_action_bar_item_tv = 2131230772;
        public static final int umeng_socialize_action_bar_itemlayout = 2131230770;
        public static final int umeng_socialize_dialog_anim_fade = 2131230776;
        public static final int umeng_socialize_dialog_animations = 2131230775;
        public static final int umeng_socialize_popup_dialog = 2131230774;
        public static final int umeng_socialize_popup_dialog_anim = 2131230773;
        public static final int umeng_socialize_shareboard_animation = 2131230777;
        /**
         * Style.umeng_socialize_divider (2131230780) shares its name with
         * Color.umeng_socialize_divider (2131034403); umeng_socialize_list_item (2131230781) is
         * numbered before umeng_socialize_edit_padding (2131230782), though listed after it.
         */
        public static final int umeng_socialize_divider = 2131230780;
        public static final int umeng_socialize_edit_padding = 2131230782;
        public static final int umeng_socialize_list_item = 2131230781;
    }

    /**
     * Groups of attributes for styled reads. Reading an attribute takes two steps: pick the
     * group's array, then index it with the group's constant, so
     * CropImageView[CropImageView_showThirds] is CropImageView[1], 2130771997, Attr.showThirds. An
     * index constant fits only the array whose name it begins with; LinePageIndicator_gapWidth (6)
     * used on CirclePageIndicator reads radius. If an entry is inserted into an array, every later
     * slot shifts, and code compiled against the old index constants reads the wrong attribute
     * until recompiled.
     */
    public static final class Styleable {
        /**
         * Eleven consecutive attributes, 2130772082 to 2130772092, so each AbsListView_ index is
         * the attribute's value minus 2130772082: cacheColorHint is 2130772088, giving 6.
         */
        public static final int[] AbsListView = {2130772082, 2130772083, 2130772084, 2130772085, 2130772086, 2130772087,
                2130772088, 2130772089, 2130772090, 2130772091, 2130772092};
        /**
         * Like every index constant here, this is a slot number, not an attribute value: 6 only
         * means something as a subscript of Styleable.AbsListView.
         */
        public static final int AbsListView_cacheColorHint = 6;
        public static final int AbsListView_choiceMode = 9;
        public static final int AbsListView_drawSelectorOnTop = 1;
        public static final int AbsListView_fastScrollAlwaysVisible = 10;
        public static final int AbsListView_fastScrollEnabled = 7;
        public static final int AbsListView_listSelector = 0;
        public static final int AbsListView_scrollingCache = 3;
        public static final int AbsListView_smoothScrollbar = 8;
        public static final int AbsListView_stackFromBottom = 2;
        public static final int AbsListView_textFilterEnabled = 4;
        public static final int AbsListView_transcriptMode = 5;
        /**
         * Two entries, border_width at 0 and border_color at 1; any other index read from this
         * array throws ArrayIndexOutOfBoundsException.
         */
        public static final int[] CircleImageView = {2130771972, 2130771973};
        public static final int CircleImageView_border_color = 1;
        public static final int CircleImageView_border_width = 0;
        /**
         * Nine entries. The first two, 16842948 and 16842964, are lower than every Attr value, and
         * no field in this class's scalar groups holds them; the index constants name them
         * android_orientation and android_background. Because the array is in ascending order they
         * come first, which pushes centered to slot 2.
         */
        public static final int[] CirclePageIndicator = {16842948, 16842964, 2130772127, 2130772129, 2130772131,
                2130772132, 2130772133, 2130772134, 2130772135};
        /**
         * The entry 16842964 also heads LinePageIndicator and UnderlinePageIndicator at slot 0 and
         * is slot 2 of TitlePageIndicator; each group has its own _android_background constant
         * because the slot moves from array to array.
         */
        public static final int CirclePageIndicator_android_background = 1;
        public static final int CirclePageIndicator_android_orientation = 0;
        public static final int CirclePageIndicator_centered = 2;
        public static final int CirclePageIndicator_fillColor = 4;
        public static final int CirclePageIndicator_pageColor = 5;
        public static final int CirclePageIndicator_radius = 6;
        public static final int CirclePageIndicator_snap = 7;
        public static final int CirclePageIndicator_strokeColor = 8;
        /**
         * strokeWidth is slot 3, between centered (2) and fillColor (4), because 2130772129 falls
         * between their values; the alphabetical listing of these constants hides that.
         */
        public static final int CirclePageIndicator_strokeWidth = 3;
        /**
         * Three consecutive attributes from highlightColor (2130771996), so each CropImageView_
         * index is the value minus 2130771996.
         */
        public static final int[] CropImageView = {2130771996, 2130771997, 2130771998};
        public static final int CropImageView_highlightColor = 0;
        public static final int CropImageView_showHandles = 2;
        public static final int CropImageView_showThirds = 1;
        /**
         * Thirteen consecutive attributes, 2130772101 to 2130772113, so DialogStyle_x equals
         * Attr.x minus 2130772101: listItemSeparatorColor (2130772113) is 12, the last slot.
         */
        public static final int[] DialogStyle = {2130772101, 2130772102, 2130772103, 2130772104, 2130772105, 2130772106,
                2130772107, 2130772108, 2130772109, 2130772110, 2130772111, 2130772112, 2130772113};
        public static final int DialogStyle_buttonBackgroundColorFocused = 8;
        public static final int DialogStyle_buttonBackgroundColorNormal = 6;
        public static final int DialogStyle_buttonBackgroundColorPressed = 7;
        public static final int DialogStyle_buttonSeparatorColor = 5;
        public static final int DialogStyle_buttonTextColor = 4;
        public static final int DialogStyle_dialogBackground = 0;
        public static final int DialogStyle_listItemColorFocused = 10;
        public static final int DialogStyle_listItemColorNormal = 9;
        public static final int DialogStyle_listItemColorPressed = 11;
        public static final int DialogStyle_listItemSeparatorColor = 12;
        public static final int DialogStyle_messageTextColor = 3;
        public static final int DialogStyle_titleSeparatorColor = 2;
        public static final int DialogStyle_titleTextColor = 1;
        /**
         * Four entries: horizontalSpacing, verticalSpacing, orientation and debugDraw at slots 0
         * to 3. The orientation slot holds Attr.orientation (2130772116), not the android_
         * orientation value that CirclePageIndicator uses.
         */
        public static final int[] FlowLayout = {2130772114, 2130772115, 2130772116, 2130772117};
        /**
         * A separate int[] despite sharing the FlowLayout_ prefix with the index constants; its
         * type, not its name, marks it as an array. Its three entries are the layout_ attributes
         * 2130772118 to 2130772120, read with the FlowLayout_LayoutParams_ constants, which start
         * again at 0.
         */
        public static final int[] FlowLayout_LayoutParams = {2130772118, 2130772119, 2130772120};
        public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 1;
        public static final int FlowLayout_LayoutParams_layout_newLine = 0;
        public static final int FlowLayout_LayoutParams_layout_verticalSpacing = 2;
        public static final int FlowLayout_debugDraw = 3;
        public static final int FlowLayout_horizontalSpacing = 0;
        public static final int FlowLayout_orientation = 2;
        public static final int FlowLayout_verticalSpacing = 1;
        /**
         * Seven entries with a value jump from unselectedColor (2130772130, slot 4) to lineWidth
         * (2130772136, slot 5), so unlike DialogStyle the slot can't be found by subtracting one
         * base value.
         */
        public static final int[] LinePageIndicator = {16842964, 2130772127, 2130772128, 2130772129, 2130772130,
                2130772136, 2130772137};
        public static final int LinePageIndicator_android_background = 0;
        public static final int LinePageIndicator_centered = 1;
        public static final int LinePageIndicator_gapWidth = 6;
        public static final int LinePageIndicator_lineWidth = 5;
        public static final int LinePageIndicator_selectedColor = 2;
        public static final int LinePageIndicator_strokeWidth = 3;
        public static final int LinePageIndicator_unselectedColor = 4;
        /**
         * Five consecutive attributes from dividerHeight (2130772093), read with the ListView_
         * constants 0 to 4.
         */
        public static final int[] ListView = {2130772093, 2130772094, 2130772095, 2130772096, 2130772097};
        public static final int ListView_dividerHeight = 0;
        public static final int ListView_footerDividersEnabled = 2;
        public static final int ListView_headerDividersEnabled = 1;
        public static final int ListView_overScrollFooter = 4;
        public static final int ListView_overScrollHeader = 3;
        /**
         * Ten consecutive attributes, 2130771984 to 2130771993, so a NumberProgressBar_ index is
         * the value minus 2130771984: progress_text_visibility (2130771993) gives 9.
         */
        public static final int[] NumberProgressBar = {2130771984, 2130771985, 2130771986, 2130771987, 2130771988,
                2130771989, 2130771990, 2130771991, 2130771992, 2130771993};
        public static final int NumberProgressBar_max = 1;
        public static final int NumberProgressBar_progress = 0;
        public static final int NumberProgressBar_progress_reached_bar_height = 4;
        public static final int NumberProgressBar_progress_reached_color = 3;
        public static final int NumberProgressBar_progress_text_color = 7;
        public static final int NumberProgressBar_progress_text_offset = 8;
        public static final int NumberProgressBar_progress_text_size = 6;
        public static final int NumberProgressBar_progress_text_visibility = 9;
        public static final int NumberProgressBar_progress_unreached_bar_height = 5;
        public static final int NumberProgressBar_progress_unreached_color = 2;
        /**
         * Four consecutive attributes, 2130772001 to 2130772004, read with slots 0 to 3.
         */
        public static final int[] PinterestLikeAdapterView = {2130772001, 2130772002, 2130772003, 2130772004};
        public static final int PinterestLikeAdapterView_plaColumnNumber = 0;
        public static final int PinterestLikeAdapterView_plaColumnPaddingLeft = 2;
        public static final int PinterestLikeAdapterView_plaColumnPaddingRight = 3;
        public static final int PinterestLikeAdapterView_plaLandscapeColumnNumber = 1;
        /**
         * Ten consecutive attributes, 2130771974 to 2130771983;
         * ProgressWheel_matProg_linearProgress (9) is the last valid slot.
         */
        public static final int[] ProgressWheel = {2130771974, 2130771975, 2130771976, 2130771977, 2130771978,
                2130771979, 2130771980, 2130771981, 2130771982, 2130771983};
        public static final int ProgressWheel_matProg_barColor = 1;
        public static final int ProgressWheel_matProg_barSpinCycleTime = 5;
        public static final int ProgressWheel_matProg_barWidth = 8;
        public static final int ProgressWheel_matProg_circleRadius = 6;
        public static final int ProgressWheel_matProg_fillRadius = 7;
        public static final int ProgressWheel_matProg_linearProgress = 9;
        public static final int ProgressWheel_matProg_progressIndeterminate = 0;
        public static final int ProgressWheel_matProg_rimColor = 2;
        public static final int ProgressWheel_matProg_rimWidth = 3;
        public static final int ProgressWheel_matProg_spinSpeed = 4;
        /**
         * Four entries starting at 2130771968, the lowest Attr value, read with slots 0 to 3 in
         * the order the ptr constants are listed.
         */
        public static final int[] PullToRefresh = {2130771968, 2130771969, 2130771970, 2130771971};
        public static final int PullToRefresh_ptrAdapterViewBackground = 0;
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        public static final int PullToRefresh_ptrMode = 3;
        /**
         * Three consecutive attributes, 2130772098 to 2130772100, one group below DialogStyle's
         * first entry.
         */
        public static final int[] StyledDialogs = {2130772098, 2130772099, 2130772100};
        public static final int StyledDialogs_sdlDialogStyle = 0;
        public static final int StyledDialogs_sdlMessageTextStyle = 2;
        public static final int StyledDialogs_sdlTitleTextStyle = 1;
        /**
         * A one-entry array, so Themes_numberProgressBarStyle (0) is the only valid index; any
         * other index throws ArrayIndexOutOfBoundsException.
         */
        public static final int[] Themes = {2130771994};
        public static final int Themes_numberProgressBarStyle = 0;
        /**
         * Fifteen entries. The three below the Attr range come first in ascending order, 16842901,
         * 16842904 and 16842964, named android_textSize, android_textColor and android_background;
         * the app attributes take slots 3 to 14, with selectedColor (2130772128) at 3 before the
         * jump to clipPadding (2130772138) at 4.
         */
        public static final int[] TitlePageIndicator = {16842901, 16842904, 16842964, 2130772128, 2130772138,
                2130772139, 2130772140, 2130772141, 2130772142, 2130772143, 2130772144, 2130772145, 2130772146,
                2130772147, 2130772148};
        /**
         * Slot 2 here, while the same entry is slot 1 in CirclePageIndicator and slot 0 in
         * LinePageIndicator and UnderlinePageIndicator.
         */
        public static final int TitlePageIndicator_android_background = 2;
        public static final int TitlePageIndicator_android_textColor = 1;
        public static final int TitlePageIndicator_android_textSize = 0;
        public static final int TitlePageIndicator_clipPadding = 4;
        public static final int TitlePageIndicator_footerColor = 5;
        public static final int TitlePageIndicator_footerIndicatorHeight = 8;
        public static final int TitlePageIndicator_footerIndicatorStyle = 7;
        public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 9;
        public static final int TitlePageIndicator_footerLineHeight = 6;
        public static final int TitlePageIndicator_footerPadding = 10;
        public static final int TitlePageIndicator_linePosition = 11;
        public static final int TitlePageIndicator_selectedBold = 12;
        public static final int TitlePageIndicator_selectedColor = 3;
        public static final int TitlePageIndicator_titlePadding = 13;
        public static final int TitlePageIndicator_topPadding = 14;
        /**
         * Five entries: the android_background value at 0, selectedColor at 1, then fades,
         * fadeDelay and fadeLength at 2 to 4, ending with the highest Attr value.
         */
        public static final int[] UnderlinePageIndicator = {16842964, 2130772128, 2130772149, 2130772150, 2130772151};
        public static final int UnderlinePageIndicator_android_background = 0;
        public static final int UnderlinePageIndicator_fadeDelay = 3;
        public static final int UnderlinePageIndicator_fadeLength = 4;
        public static final int UnderlinePageIndicator_fades = 2;
        public static final int UnderlinePageIndicator_selectedColor = 1;
        /**
         * Sixty-seven entries rising by one from 2130772005 to 2130772071, so View_x equals Attr.x
         * minus 2130772005: visibility is 2130772018, giving 13. Valid indexes are 0 to 66.
         */
        public static final int[] View = {2130772005, 2130772006, 2130772007, 2130772008, 2130772009, 2130772010,
                2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018,
                2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026,
                2130772027, 2130772028, 2130772029, 2130772030, 2130772031, 2130772032, 2130772033, 2130772034,
                2130772035, 2130772036, 2130772037, 2130772038, 2130772039, 2130772040, 2130772041, 2130772042,
                2130772043, 2130772044, 2130772045, 2130772046, 2130772047, 2130772048, 2130772049, 2130772050,
                2130772051, 2130772052, 2130772053, 2130772054, 2130772055, 2130772056, 2130772057, 2130772058,
                2130772059, 2130772060, 2130772061, 2130772062, 2130772063, 2130772064, 2130772065, 2130772066,
                2130772067, 2130772068, 2130772069, 2130772070, 2130772071};
        /**
         * The highest index any View_ constant holds, 66, the last slot of the 67-entry array.
         */
        public static final int View_accessibilityFocusable = 66;
        public static final int View_alpha = 50;
        public static final int View_clickable = 36;
        public static final int View_contentDescription = 47;
        public static final int View_drawingCacheQuality = 40;
        public static final int View_duplicateParentState = 42;
        public static final int View_fadeScrollbars = 18;
        public static final int View_fadingEdge = 28;
        public static final int View_fadingEdgeLength = 30;
        public static final int View_filterTouchesWhenObscured = 39;
        public static final int View_fitsSystemWindows = 14;
        public static final int View_focusable = 11;
        public static final int View_focusableInTouchMode = 12;
        public static final int View_hapticFeedbackEnabled = 46;
        /**
         * Slot 0, since Attr.id (2130772005) is the lowest value in the array.
         */
        public static final int View_id = 0;
        public static final int View_importantForAccessibility = 65;
        public static final int View_isScrollContainer = 17;
        public static final int View_keepScreenOn = 41;
        public static final int View_layerType = 61;
        public static final int View_layoutDirection = 62;
        public static final int View_longClickable = 37;
        public static final int View_minHeight = 43;
        public static final int View_minWidth = 44;
        public static final int View_nextFocusDown = 34;
        public static final int View_nextFocusForward = 35;
        public static final int View_nextFocusLeft = 31;
        public static final int View_nextFocusRight = 32;
        public static final int View_nextFocusUp = 33;
        public static final int View_onClick = 48;
        public static final int View_overScrollMode = 49;
        /**
         * The padding slots follow value, not name: padding 4, paddingLeft 5, paddingTop 6,
         * paddingRight 7, paddingBottom 8, paddingStart 9 and paddingEnd 10.
         */
        public static final int View_padding = 4;
        public static final int View_paddingBottom = 8;
        public static final int View_paddingEnd = 10;
        public static final int View_paddingLeft = 5;
        public static final int View_paddingRight = 7;
        public static final int View_paddingStart = 9;
        public static final int View_paddingTop = 6;
        public static final int View_requiresFadingEdge = 29;
        public static final int View_rotation = 55;
        public static final int View_rotationX = 56;
        public static final int View_rotationY = 57;
        public static final int View_saveEnabled = 38;
        public static final int View_scaleX = 58;
        public static final int View_scaleY = 59;
        public static final int View_scrollX = 2;
        public static final int View_scrollY = 3;
        public static final int View_scrollbarAlwaysDrawHorizontalTrack = 26;
        public static final int View_scrollbarAlwaysDrawVerticalTrack = 27;
        public static final int View_scrollbarDefaultDelayBeforeFade = 20;
        public static final int View_scrollbarFadeDuration = 19;
        public static final int View_scrollbarSize = 21;
        public static final int View_scrollbarStyle = 16;
        public static final int View_scrollbarThumbHorizontal = 22;
        public static final int View_scrollbarThumbVertical = 23;
        public static final int View_scrollbarTrackHorizontal = 24;
        public static final int View_scrollbarTrackVertical = 25;
        public static final int View_scrollbars = 15;
        public static final int View_soundEffectsEnabled = 45;
        public static final int View_tag = 1;
        public static final int View_textAlignment = 64;
        public static final int View_textDirection = 63;
        public static final int View_transformPivotX = 53;
        public static final int View_transformPivotY = 54;
        public static final int View_translationX = 51;
        public static final int View_translationY = 52;
        public static final int View_verticalScrollbarPosition = 60;
        public static final int View_visibility = 13;
        /**
         * Ten consecutive attributes, 2130772072 to 2130772081, starting one above View's last
         * entry but held in a separate array. View_ indexes must not be used on it: View_clickable
         * (36) is past the end of these ten slots.
         */
        public static final int[] ViewGroup = {2130772072, 2130772073, 2130772074, 2130772075, 2130772076, 2130772077,
                2130772078, 2130772079, 2130772080, 2130772081};
        public static final int ViewGroup_addStatesFromChildren = 7;
        public static final int ViewGroup_alwaysDrawnWithCache = 6;
        public static final int ViewGroup_animateLayoutChanges = 0;
        public static final int ViewGroup_animationCache = 4;
        public static final int ViewGroup_clipChildren = 1;
        public static final int ViewGroup_clipToPadding = 2;
        public static final int ViewGroup_descendantFocusability = 8;
        public static final int ViewGroup_layoutAnimation = 3;
        public static final int ViewGroup_persistentDrawingCache = 5;
        public static final int ViewGroup_splitMotionEvents = 9;
        /**
         * Six consecutive attributes, 2130772121 to 2130772126, with the title indicator style at
         * slot 3 and the tab indicator style at slot 4.
         */
        public static final int[] ViewPagerIndicator = {2130772121, 2130772122, 2130772123, 2130772124, 2130772125,
                2130772126};
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
        /**
         * 3, not 4, because vpiTitlePageIndicatorStyle (2130772124) is one lower than
         * vpiTabPageIndicatorStyle; the name order of these constants is the reverse.
         */
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
    }
}
