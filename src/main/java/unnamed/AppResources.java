/*
 * Holds integer identifiers for resources, grouped by kind into nested classes, plus int arrays of
 * attribute identifiers under Styleable, each with named index constants into it. Nothing here
 * computes anything or keeps state beyond constants. The only executable code is the static block
 * in Styleable, which fills its arrays once, when that class is first initialized. An array such
 * as AbsListView lists values that appear as fields of Attr, and a constant such as
 * AbsListView_cacheColorHint gives the position of one of those values in that array. Every scalar
 * int field is a compile-time constant, so any class that reads one has the literal copied into
 * its own class file.
 */
package unnamed;

/**
 * Serves only as a namespace: it declares no fields or methods of its own, and each nested class
 * gathers one kind of identifier under a short prefix.
 */
public final class AppResources {

	/**
	 * Each array here is paired with index constants that share its name as a prefix. The constant
	 * X_foo must equal the position in array X of the value that Attr.foo holds, or the value at
	 * the position of an android_ entry for those names. Every array is kept in ascending numeric
	 * order, and the indices follow from that order. Inserting or removing one entry therefore
	 * shifts the index of every later entry in the same array, and each matching constant has to
	 * be renumbered. The constants are listed by name, not by index.
	 */
	public static final class Styleable {
		/**
		 * Worked check: AbsListView[6] is 2130772088, which is the value of Attr.cacheColorHint.
		 * Index 6 is the seventh slot of the eleven-entry array.
		 */
		public static final int AbsListView_cacheColorHint = 6;
		public static final int AbsListView_choiceMode = 9;
		/**
		 * The highest AbsListView index is 10, one below the array length of 11. A larger constant
		 * would throw ArrayIndexOutOfBoundsException if it were used to read the array itself.
		 */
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
		 * border_width gets index 0 and border_color gets 1 because the array lists 2130771972
		 * (Attr.border_width) before 2130771973 (Attr.border_color). This is the reverse of their
		 * alphabetical order here.
		 */
		public static final int CircleImageView_border_color = 1;
		public static final int CircleImageView_border_width = 0;
		/**
		 * The android_ entries of this array are 16842948 and 16842964, which match no Attr field
		 * and lie below every Attr value. Because the array is ascending, they take indices 0 and
		 * 1, and the first Attr entry, centered, moves to index 2.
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
		 * strokeWidth sits at 3, between centered at 2 and fillColor at 4, because its Attr value
		 * 2130772129 falls between 2130772127 and 2130772131. The name order in this list says
		 * nothing about array position.
		 */
		public static final int CirclePageIndicator_strokeWidth = 3;
		/**
		 * The three CropImageView indices cover the contiguous values 2130771996 to 2130771998.
		 * Attr.cropImageStyle, at 2130771995, is not part of this array.
		 */
		public static final int CropImageView_highlightColor = 0;
		public static final int CropImageView_showHandles = 2;
		public static final int CropImageView_showThirds = 1;
		/**
		 * The DialogStyle values are contiguous from 2130772101, so each index equals its Attr
		 * value minus that base. For example, buttonBackgroundColorFocused is 2130772109 -
		 * 2130772101 = 8.
		 */
		public static final int DialogStyle_buttonBackgroundColorFocused = 8;
		public static final int DialogStyle_buttonBackgroundColorNormal = 6;
		public static final int DialogStyle_buttonBackgroundColorPressed = 7;
		public static final int DialogStyle_buttonSeparatorColor = 5;
		public static final int DialogStyle_buttonTextColor = 4;
		public static final int DialogStyle_dialogBackground = 0;
		/**
		 * Focused comes before pressed in the list-item group (10 then 11), while pressed comes
		 * before focused in the button group (7 then 8). In both cases the order is that of the
		 * Attr values, not a pattern to copy.
		 */
		public static final int DialogStyle_listItemColorFocused = 10;
		public static final int DialogStyle_listItemColorNormal = 9;
		public static final int DialogStyle_listItemColorPressed = 11;
		public static final int DialogStyle_listItemSeparatorColor = 12;
		public static final int DialogStyle_messageTextColor = 3;
		public static final int DialogStyle_titleSeparatorColor = 2;
		public static final int DialogStyle_titleTextColor = 1;
		/**
		 * FlowLayout_LayoutParams is its own array, separate from FlowLayout, so its indices start
		 * again at 0. layout_newLine at 0 maps to 2130772118, the first value after the last
		 * FlowLayout entry, 2130772117.
		 */
		public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 1;
		public static final int FlowLayout_LayoutParams_layout_newLine = 0;
		public static final int FlowLayout_LayoutParams_layout_verticalSpacing = 2;
		/**
		 * debugDraw is the last of the four FlowLayout entries. Its index of 3 matches the array
		 * length minus one.
		 */
		public static final int FlowLayout_debugDraw = 3;
		public static final int FlowLayout_horizontalSpacing = 0;
		public static final int FlowLayout_orientation = 2;
		public static final int FlowLayout_verticalSpacing = 1;
		/**
		 * 16842964 is at index 0 here but at index 1 in CirclePageIndicator. The same attribute
		 * value can sit at different positions in different arrays, so each array must be read
		 * only with its own prefixed constants.
		 */
		public static final int LinePageIndicator_android_background = 0;
		public static final int LinePageIndicator_centered = 1;
		public static final int LinePageIndicator_gapWidth = 6;
		public static final int LinePageIndicator_lineWidth = 5;
		/**
		 * selectedColor (Attr 2130772128) appears in three arrays at different positions: index 2
		 * here, 3 in TitlePageIndicator and 1 in UnderlinePageIndicator. Each position follows
		 * from how many smaller values precede it in that array.
		 */
		public static final int LinePageIndicator_selectedColor = 2;
		public static final int LinePageIndicator_strokeWidth = 3;
		public static final int LinePageIndicator_unselectedColor = 4;
		/**
		 * The ListView indices map to 2130772093 through 2130772097. Attr.listViewStyle and
		 * Attr.absListViewStyle appear in none of the arrays.
		 */
		public static final int ListView_dividerHeight = 0;
		public static final int ListView_footerDividersEnabled = 2;
		public static final int ListView_headerDividersEnabled = 1;
		public static final int ListView_overScrollFooter = 4;
		public static final int ListView_overScrollHeader = 3;
		/**
		 * progress is at 0 and max at 1 because Attr.progress (2130771984) is one below Attr.max
		 * (2130771985). The same rule places each remaining entry of this group at its value minus
		 * 2130771984.
		 */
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
		 * The four indices follow Attr values 2130772001 to 2130772004 in order. This is why
		 * plaLandscapeColumnNumber (1) precedes the two padding entries (2 and 3).
		 */
		public static final int PinterestLikeAdapterView_plaColumnNumber = 0;
		public static final int PinterestLikeAdapterView_plaColumnPaddingLeft = 2;
		public static final int PinterestLikeAdapterView_plaColumnPaddingRight = 3;
		public static final int PinterestLikeAdapterView_plaLandscapeColumnNumber = 1;
		/**
		 * The ProgressWheel values run contiguously from 2130771974, so barWidth, at 2130771982,
		 * gets index 8 and linearProgress, at 2130771983, gets index 9.
		 */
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
		 * Index 0 here maps to 2130771968, the smallest value in the whole Attr block. Index 3
		 * maps to 2130771971, Attr.ptrMode.
		 */
		public static final int PullToRefresh_ptrAdapterViewBackground = 0;
		public static final int PullToRefresh_ptrHeaderBackground = 1;
		public static final int PullToRefresh_ptrHeaderTextColor = 2;
		public static final int PullToRefresh_ptrMode = 3;
		/**
		 * These three indices map to Attr values 2130772098 to 2130772100. The title entry comes
		 * before the message entry because its value is lower.
		 */
		public static final int StyledDialogs_sdlDialogStyle = 0;
		public static final int StyledDialogs_sdlMessageTextStyle = 2;
		public static final int StyledDialogs_sdlTitleTextStyle = 1;
		/**
		 * Themes is a one-entry array, so 0 is the only valid index. It maps to 2130771994,
		 * Attr.numberProgressBarStyle.
		 */
		public static final int Themes_numberProgressBarStyle = 0;
		/**
		 * The three android_ values 16842901, 16842904 and 16842964 occupy indices 0 to 2 in
		 * ascending order. The first Attr entry, selectedColor, therefore lands at index 3 rather
		 * than 0.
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
		/**
		 * Worked check: TitlePageIndicator[11] is 2130772145, the value of Attr.linePosition. The
		 * highest index, topPadding at 14, is the last of the fifteen entries.
		 */
		public static final int TitlePageIndicator_linePosition = 11;
		public static final int TitlePageIndicator_selectedBold = 12;
		public static final int TitlePageIndicator_selectedColor = 3;
		public static final int TitlePageIndicator_titlePadding = 13;
		public static final int TitlePageIndicator_topPadding = 14;
		/**
		 * selectedColor is at 1, after the single android_ entry at 0. fades, fadeDelay and
		 * fadeLength follow at 2, 3 and 4, matching the order of their Attr values.
		 */
		public static final int UnderlinePageIndicator_android_background = 0;
		public static final int UnderlinePageIndicator_fadeDelay = 3;
		public static final int UnderlinePageIndicator_fadeLength = 4;
		public static final int UnderlinePageIndicator_fades = 2;
		public static final int UnderlinePageIndicator_selectedColor = 1;
		/**
		 * The ViewGroup values are contiguous from 2130772072, so index 7 reads 2130772079, which
		 * is Attr.addStatesFromChildren.
		 */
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
		 * vpiTitlePageIndicatorStyle (3) precedes vpiTabPageIndicatorStyle (4) because their Attr
		 * values are 2130772124 and 2130772125, even though the names sort the other way.
		 */
		public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
		public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
		public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
		public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
		public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
		public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
		/**
		 * 66 is the largest index in the View group. The View array holds 67 entries, from
		 * 2130772005 to 2130772071, so View[66] is Attr.accessibilityFocusable.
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
		 * id takes index 0 because Attr.id, at 2130772005, is the first and smallest value in the
		 * View array.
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
		 * The padding indices 4 to 10 follow Attr order: padding, left, top, right, bottom, start,
		 * end. This is not the order in which they are listed here.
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
		 * These references are declared without initializers and assigned once in the static block
		 * below, which Java requires of a static final field that has no initializer. Because they
		 * are not compile-time constants, callers read them at run time, whereas the int indices
		 * above are copied into callers when those compile. If an array order changes, any code
		 * that was compiled with the old indices keeps them until it is recompiled.
		 */
		public static final int[] AbsListView,
		CircleImageView,
		CirclePageIndicator,
		CropImageView,
		DialogStyle,
		FlowLayout,
		FlowLayout_LayoutParams,
		LinePageIndicator,
		ListView,
		NumberProgressBar,
		PinterestLikeAdapterView,
		ProgressWheel,
		PullToRefresh,
		StyledDialogs,
		Themes,
		TitlePageIndicator,
		UnderlinePageIndicator,
		View,
		ViewGroup,
		ViewPagerIndicator;

		static {
			// Eleven contiguous values, 2130772082 through 2130772092, so each AbsListView index
			// is its Attr value minus 2130772082.
			AbsListView = new int[]{
				2130772082, 2130772083, 2130772084, 2130772085, 2130772086, 
				2130772087, 2130772088, 2130772089, 2130772090, 2130772091, 
				2130772092
			};
			// The two entries are Attr.border_width and Attr.border_color, in ascending order.
			CircleImageView = new int[]{
				2130771972, 2130771973
			};
			// Nine entries: the two android_ values first, then seven Attr values from 2130772127
			// to 2130772135. 2130772128 is skipped because selectedColor is not an attribute of
			// this set.
			CirclePageIndicator = new int[]{
				16842948, 16842964, 2130772127, 2130772129, 2130772131, 
				2130772132, 2130772133, 2130772134, 2130772135
			};
			// Three contiguous values. 2130771995, the value just below them, is left out.
			CropImageView = new int[]{
				2130771996, 2130771997, 2130771998
			};
			// Thirteen contiguous values, from Attr.dialogBackground to
			// Attr.listItemSeparatorColor, matching indices 0 to 12.
			DialogStyle = new int[]{
				2130772101, 2130772102, 2130772103, 2130772104, 2130772105, 
				2130772106, 2130772107, 2130772108, 2130772109, 2130772110, 
				2130772111, 2130772112, 2130772113
			};
			// Four contiguous values from 2130772114. The three values that follow belong to
			// FlowLayout_LayoutParams below.
			FlowLayout = new int[]{
				2130772114, 2130772115, 2130772116, 2130772117
			};
			FlowLayout_LayoutParams = new int[]{
				2130772118, 2130772119, 2130772120
			};
			// The jump from 2130772130 to 2130772136 skips the Attr values that only
			// CirclePageIndicator uses. The array is still ascending, so lineWidth and gapWidth
			// land at 5 and 6.
			LinePageIndicator = new int[]{
				16842964, 2130772127, 2130772128, 2130772129, 2130772130, 
				2130772136, 2130772137
			};
			// Five contiguous values, from 2130772093 to 2130772097.
			ListView = new int[]{
				2130772093, 2130772094, 2130772095, 2130772096, 2130772097
			};
			// Ten contiguous values, from 2130771984 to 2130771993, matching NumberProgressBar
			// indices 0 to 9.
			NumberProgressBar = new int[]{
				2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 
				2130771989, 2130771990, 2130771991, 2130771992, 2130771993
			};
			// Four contiguous values, from 2130772001 to 2130772004.
			PinterestLikeAdapterView = new int[]{
				2130772001, 2130772002, 2130772003, 2130772004
			};
			// Ten contiguous values, from 2130771974 to 2130771983, matching ProgressWheel indices
			// 0 to 9.
			ProgressWheel = new int[]{
				2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 
				2130771979, 2130771980, 2130771981, 2130771982, 2130771983
			};
			// The four lowest Attr values, from 2130771968 to 2130771971.
			PullToRefresh = new int[]{
				2130771968, 2130771969, 2130771970, 2130771971
			};
			// Three contiguous values, from 2130772098 to 2130772100.
			StyledDialogs = new int[]{
				2130772098, 2130772099, 2130772100
			};
			// A single entry, so only index 0 is valid.
			Themes = new int[]{
				2130771994
			};
			// Fifteen entries: three android_ values, then selectedColor, then a contiguous run
			// from 2130772138 to 2130772148 for indices 4 to 14.
			TitlePageIndicator = new int[]{
				16842901, 16842904, 16842964, 2130772128, 2130772138, 
				2130772139, 2130772140, 2130772141, 2130772142, 2130772143, 
				2130772144, 2130772145, 2130772146, 2130772147, 2130772148
			};
			// Five entries: one android_ value, selectedColor, then the three fade values from
			// 2130772149 to 2130772151, the highest in Attr.
			UnderlinePageIndicator = new int[]{
				16842964, 2130772128, 2130772149, 2130772150, 2130772151
			};
			// Sixty-seven contiguous values, 2130772005 through 2130772071, so any View index
			// equals its Attr value minus 2130772005. For example, alpha is 2130772055 -
			// 2130772005 = 50.
			View = new int[]{
				2130772005, 2130772006, 2130772007, 2130772008, 2130772009, 
				2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 
				2130772015, 2130772016, 2130772017, 2130772018, 2130772019, 
				2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 
				2130772025, 2130772026, 2130772027, 2130772028, 2130772029, 
				2130772030, 2130772031, 2130772032, 2130772033, 2130772034, 
				2130772035, 2130772036, 2130772037, 2130772038, 2130772039, 
				2130772040, 2130772041, 2130772042, 2130772043, 2130772044, 
				2130772045, 2130772046, 2130772047, 2130772048, 2130772049, 
				2130772050, 2130772051, 2130772052, 2130772053, 2130772054, 
				2130772055, 2130772056, 2130772057, 2130772058, 2130772059, 
				2130772060, 2130772061, 2130772062, 2130772063, 2130772064, 
				2130772065, 2130772066, 2130772067, 2130772068, 2130772069, 
				2130772070, 2130772071
			};
			// Ten contiguous values, from 2130772072 to 2130772081, placed directly after the View
			// run.
			ViewGroup = new int[]{
				2130772072, 2130772073, 2130772074, 2130772075, 2130772076, 
				2130772077, 2130772078, 2130772079, 2130772080, 2130772081
			};
			// Six contiguous values, from 2130772121 to 2130772126, matching ViewPagerIndicator
			// indices 0 to 5.
			ViewPagerIndicator = new int[]{
				2130772121, 2130772122, 2130772123, 2130772124, 2130772125, 
				2130772126
			};
		}
	}

	/**
	 * Thirty-eight fields whose values fill 2131230720 to 2131230757 without gaps or repeats. They
	 * are listed by name, so the list is not in value order: Crop is 2131230720,
	 * Crop_DoneCancelBar is 2131230721 and Crop_ActionButton is 2131230722.
	 */
	public static final class Style {
		public static final int ActionSheetDialogAnimation = 2131230730;
		public static final int ActionSheetDialogStyle = 2131230729;
		public static final int AlertDialogStyle = 2131230728;
		public static final int AppBaseTheme = 2131230726;
		public static final int AppTheme = 2131230727;
		public static final int Crop = 2131230720;
		public static final int Crop_ActionButton = 2131230722;
		public static final int Crop_ActionButtonText = 2131230723;
		/**
		 * Cancel is one above Done (2131230725 against 2131230724), although it is listed first.
		 */
		public static final int Crop_ActionButtonText_Cancel = 2131230725;
		public static final int Crop_ActionButtonText_Done = 2131230724;
		public static final int Crop_DoneCancelBar = 2131230721;
		public static final int DialogStyleDark = 2131230733;
		public static final int DialogStyleLight = 2131230734;
		public static final int ListItemText = 2131230752;
		/**
		 * SDL is 2131230731 and SDL_Dialog is 2131230732, while the other SDL_ names are spread
		 * over 2131230735 to 2131230751.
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
		public static final int SDL_Progress = 2131230750;
		public static final int SDL_TextView = 2131230747;
		public static final int SDL_TextView_Message = 2131230748;
		public static final int SDL_TextView_Title = 2131230749;
		public static final int SDL_TitleSeparator = 2131230743;
		public static final int TextAppearance_TabPageIndicator = 2131230756;
		public static final int Theme_PageIndicatorDefaults = 2131230753;
		public static final int Widget = 2131230754;
		public static final int Widget_IconPageIndicator = 2131230757;
		public static final int Widget_TabPageIndicator = 2131230755;
	}

	/**
	 * Seventeen fields filling 2131165184 to 2131165200 without gaps. The lowest, 2131165184, is
	 * crop__saving, not the first name in the list.
	 */
	public static final class StringRes {
		public static final int crop__cancel = 2131165188;
		public static final int crop__done = 2131165187;
		public static final int crop__pick_error = 2131165186;
		public static final int crop__saving = 2131165184;
		public static final int crop__wait = 2131165185;
		public static final int dialog_close = 2131165199;
		public static final int pull_to_refresh_pull_label = 2131165195;
		public static final int pull_to_refresh_refreshing_label = 2131165198;
		public static final int pull_to_refresh_release_label = 2131165196;
		public static final int pull_to_refresh_tap_label = 2131165197;
		public static final int spb_default_speed = 2131165200;
		public static final int xlistview_footer_hint_normal = 2131165193;
		public static final int xlistview_footer_hint_ready = 2131165194;
		public static final int xlistview_header_hint_loading = 2131165191;
		public static final int xlistview_header_hint_normal = 2131165189;
		public static final int xlistview_header_hint_ready = 2131165190;
		public static final int xlistview_header_last_time = 2131165192;
	}

	/**
	 * Unlike Style or StringRes, these values are not contiguous. After dialog_part_title at
	 * 2130903095, the next one listed is pull_to_refresh_header at 2130903150, so nothing may be
	 * assumed about the values between listed fields.
	 */
	public static final class Layout {
		public static final int crop__activity_crop = 2130903083;
		public static final int crop__layout_done_cancel = 2130903084;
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
		public static final int pull_to_refresh_header = 2130903150;
		public static final int pull_to_refresh_list_header = 2130903151;
		public static final int tag = 2130903154;
		public static final int toast_view_actionsheet = 2130903155;
		public static final int toast_view_alertdialog = 2130903156;
		public static final int xlistview_footer = 2130903188;
		public static final int xlistview_header = 2130903189;
	}

	/**
	 * Seven fields filling 2131361792 to 2131361798. spb_default_sections_count holds the lowest
	 * value, although it is listed last.
	 */
	public static final class IntegerRes {
		public static final int default_circle_indicator_orientation = 2131361794;
		public static final int default_title_indicator_footer_indicator_style = 2131361795;
		public static final int default_title_indicator_line_position = 2131361796;
		public static final int default_underline_indicator_fade_delay = 2131361797;
		public static final int default_underline_indicator_fade_length = 2131361798;
		public static final int spb_default_interpolator = 2131361793;
		public static final int spb_default_sections_count = 2131361792;
	}

	/**
	 * These values serve only as identities and are compared by equality. They have gaps between
	 * them, and the three lowest are sdl__positive_button (2131296256), sdl__neutral_button
	 * (2131296257) and sdl__negative_button (2131296258).
	 */
	public static final class Id {
		public static final int afterDescendants = 2131296301;
		public static final int all = 2131296298;
		public static final int always = 2131296264;
		public static final int alwaysScroll = 2131296304;
		public static final int animation = 2131296299;
		public static final int anyRtl = 2131296288;
		public static final int auto = 2131296275;
		public static final int beforeDescendants = 2131296302;
		public static final int blocksDescendants = 2131296303;
		public static final int both = 2131296259;
		public static final int bottom = 2131296312;
		public static final int btn_cancel = 2131296468;
		public static final int btn_done = 2131296519;
		public static final int btn_neg = 2131296644;
		public static final int btn_pos = 2131296645;
		public static final int center = 2131296290;
		public static final int changing = 2131296265;
		public static final int crop_image = 2131296518;
		public static final int defaultPosition = 2131296279;
		public static final int dialog_Group = 2131296642;
		public static final int dialog_button_panel = 2131296523;
		public static final int dialog_button_separator = 2131296524;
		public static final int dialog_horizontal_separator = 2131296522;
		public static final int dialog_marBottom = 2131296643;
		public static final int disabled = 2131296305;
		public static final int done_cancel_bar = 2131296517;
		public static final int edittxt_result = 2131296641;
		public static final int firstStrong = 2131296289;
		public static final int gone = 2131296267;
		public static final int gravity = 2131296291;
		public static final int hardware = 2131296282;
		public static final int high = 2131296276;
		public static final int horizontal = 2131296268;
		public static final int ifContentScrolls = 2131296278;
		public static final int img_line = 2131296358;
		public static final int inherit = 2131296284;
		public static final int insideInset = 2131296271;
		public static final int insideOverlay = 2131296272;
		public static final int invisible = 2131296262;
		public static final int lLayout_bg = 2131296639;
		public static final int lLayout_content = 2131296637;
		public static final int left = 2131296280;
		public static final int list_item_text = 2131296520;
		public static final int locale = 2131296285;
		public static final int low = 2131296277;
		public static final int ltr = 2131296286;
		public static final int multipleChoice = 2131296307;
		public static final int multipleChoiceModal = 2131296308;
		public static final int never = 2131296266;
		public static final int no = 2131296296;
		public static final int none = 2131296269;
		public static final int normal = 2131296306;
		public static final int outsideInset = 2131296273;
		public static final int outsideOverlay = 2131296274;
		public static final int pullDownFromTop = 2131296260;
		public static final int pullUpFromBottom = 2131296261;
		public static final int pull_to_refresh_image = 2131296632;
		public static final int pull_to_refresh_progress = 2131296631;
		public static final int pull_to_refresh_text = 2131296633;
		public static final int pull_to_refresh_updated_at = 2131296634;
		public static final int right = 2131296281;
		public static final int rtl = 2131296287;
		public static final int sLayout_content = 2131296636;
		public static final int scrolling = 2131296300;
		public static final int sdl__button_panel = 2131296521;
		public static final int sdl__content = 2131296535;
		public static final int sdl__contentPanel = 2131296529;
		public static final int sdl__custom = 2131296526;
		public static final int sdl__customPanel = 2131296525;
		public static final int sdl__datepicker = 2131296527;
		public static final int sdl__listview = 2131296528;
		public static final int sdl__message = 2131296530;
		public static final int sdl__negative_button = 2131296258;
		public static final int sdl__neutral_button = 2131296257;
		public static final int sdl__positive_button = 2131296256;
		public static final int sdl__progress = 2131296532;
		public static final int sdl__progressPanel = 2131296531;
		public static final int sdl__title = 2131296533;
		public static final int sdl__titleDivider = 2131296534;
		public static final int singleChoice = 2131296309;
		public static final int software = 2131296283;
		public static final int textEnd = 2131296292;
		public static final int textStart = 2131296293;
		public static final int top = 2131296313;
		public static final int triangle = 2131296310;
		public static final int txt_cancel = 2131296638;
		public static final int txt_msg = 2131296640;
		public static final int txt_title = 2131296635;
		public static final int underline = 2131296311;
		public static final int vertical = 2131296270;
		public static final int viewEnd = 2131296294;
		public static final int viewStart = 2131296295;
		public static final int visible = 2131296263;
		public static final int xlistview_footer_content = 2131296734;
		public static final int xlistview_footer_hint_textview = 2131296736;
		public static final int xlistview_footer_progressbar = 2131296735;
		public static final int xlistview_header_arrow = 2131296741;
		public static final int xlistview_header_content = 2131296737;
		public static final int xlistview_header_hint_textview = 2131296739;
		public static final int xlistview_header_progressbar = 2131296742;
		public static final int xlistview_header_text = 2131296738;
		public static final int xlistview_header_time = 2131296740;
		public static final int yes = 2131296297;
	}

	/**
	 * The values have gaps, for example 2130837513 is followed by 2130837515, and the list is by
	 * name. draw_gray, at 2130837852, is the highest value but is not listed last.
	 */
	public static final class Drawable {
		public static final int actionsheet_bottom_selector = 2130837510;
		public static final int actionsheet_middle_selector = 2130837511;
		public static final int actionsheet_single_selector = 2130837512;
		public static final int actionsheet_top_selector = 2130837513;
		public static final int alertdialog_left_selector = 2130837515;
		public static final int alertdialog_right_selector = 2130837516;
		public static final int alertdialog_single_selector = 2130837517;
		public static final int crop__divider = 2130837559;
		public static final int crop__ic_cancel = 2130837560;
		public static final int crop__ic_done = 2130837561;
		public static final int crop__selectable_background = 2130837562;
		public static final int crop__texture = 2130837563;
		public static final int crop__tile = 2130837564;
		public static final int draw_gray = 2130837852;
		public static final int forum_tag_close = 2130837576;
		public static final int ic_pulltorefresh_arrow = 2130837625;
		public static final int icon_delete = 2130837627;
		public static final int image_loder_empty = 2130837629;
		public static final int image_loder_error = 2130837630;
		public static final int image_loder_stub = 2130837631;
		public static final int pull_to_refresh_header_background = 2130837705;
		public static final int pulltorefresh_down_arrow = 2130837706;
		public static final int pulltorefresh_up_arrow = 2130837707;
		public static final int sdl_background_dark = 2130837715;
		public static final int sdl_background_light = 2130837716;
		public static final int tag_bg = 2130837734;
		public static final int tag_checked_normal = 2130837735;
		public static final int tag_checked_pressed = 2130837736;
		public static final int tag_normal = 2130837737;
		public static final int tag_pressed = 2130837738;
		public static final int toast_actionsheet_bottom_normal = 2130837739;
		public static final int toast_actionsheet_bottom_pressed = 2130837740;
		public static final int toast_actionsheet_middle_normal = 2130837741;
		public static final int toast_actionsheet_middle_pressed = 2130837742;
		public static final int toast_actionsheet_single_normal = 2130837743;
		public static final int toast_actionsheet_single_pressed = 2130837744;
		public static final int toast_actionsheet_top_normal = 2130837745;
		public static final int toast_actionsheet_top_pressed = 2130837746;
		public static final int toast_alert_bg = 2130837747;
		public static final int toast_alert_btn_left_pressed = 2130837748;
		public static final int toast_alert_btn_right_pressed = 2130837749;
		public static final int toast_alert_btn_single_pressed = 2130837750;
		public static final int toast_trans_bg = 2130837751;
		public static final int vpi__tab_indicator = 2130837842;
		public static final int vpi__tab_selected_focused_holo = 2130837843;
		public static final int vpi__tab_selected_holo = 2130837844;
		public static final int vpi__tab_selected_pressed_holo = 2130837845;
		public static final int vpi__tab_unselected_focused_holo = 2130837846;
		public static final int vpi__tab_unselected_holo = 2130837847;
		public static final int vpi__tab_unselected_pressed_holo = 2130837848;
		public static final int wheel_bg = 2130837850;
		public static final int wheel_val = 2130837851;
	}

	/**
	 * Fifty-three fields filling 2131099648 to 2131099700 without gaps. The lowest,
	 * crop__bar_height, does not come first in name order.
	 */
	public static final class Dimen {
		public static final int activity_horizontal_margin = 2131099681;
		public static final int activity_vertical_margin = 2131099682;
		public static final int common_margin = 2131099686;
		public static final int common_margin_10 = 2131099687;
		public static final int crop__bar_height = 2131099648;
		public static final int default_circle_indicator_radius = 2131099688;
		public static final int default_circle_indicator_stroke_width = 2131099689;
		public static final int default_line_indicator_gap_width = 2131099691;
		public static final int default_line_indicator_line_width = 2131099690;
		public static final int default_line_indicator_stroke_width = 2131099692;
		public static final int default_title_indicator_clip_padding = 2131099693;
		public static final int default_title_indicator_footer_indicator_height = 2131099695;
		public static final int default_title_indicator_footer_indicator_underline_padding = 2131099696;
		public static final int default_title_indicator_footer_line_height = 2131099694;
		public static final int default_title_indicator_footer_padding = 2131099697;
		public static final int default_title_indicator_text_size = 2131099698;
		public static final int default_title_indicator_title_padding = 2131099699;
		public static final int default_title_indicator_top_padding = 2131099700;
		/**
		 * The grid_ values rise with the numeric suffix (grid_1 is 2131099649, grid_9 is
		 * 2131099657, grid_10 is 2131099658), while the list is in text order. grid_20, at
		 * 2131099667, directly follows grid_18, at 2131099666, because there is no grid_19 field.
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
		public static final int spb_default_stroke_separator_length = 2131099679;
		public static final int spb_default_stroke_width = 2131099680;
		public static final int tag_corner_radius = 2131099683;
		public static final int tag_horizontal_spacing = 2131099684;
		public static final int tag_vertical_spacing = 2131099685;
	}

	/**
	 * The values have gaps. The sdl_ colors mostly occupy 2131034121 to 2131034142, the unprefixed
	 * app colors run from 2131034144 upward, and four fields (sdl_primary_text_holo_dark,
	 * sdl_primary_text_holo_light, vpi__dark_theme and vpi__light_theme) sit apart at 2131034416
	 * to 2131034419.
	 */
	public static final class Color {
		public static final int actionsheet_blue = 2131034114;
		public static final int actionsheet_gray = 2131034116;
		public static final int actionsheet_red = 2131034115;
		public static final int alertdialog_line = 2131034113;
		public static final int backColor = 2131034144;
		public static final int black = 2131034145;
		public static final int black_50_alpha = 2131034146;
		public static final int blue = 2131034147;
		public static final int border_gray = 2131034148;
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
		public static final int crop__button_bar = 2131034117;
		public static final int crop__button_text = 2131034118;
		public static final int crop__selector_focused = 2131034120;
		public static final int crop__selector_pressed = 2131034119;
		public static final int dark = 2131034167;
		public static final int dark_white = 2131034168;
		public static final int defaultTextColor = 2131034169;
		public static final int default_circle_indicator_fill_color = 2131034213;
		public static final int default_circle_indicator_page_color = 2131034214;
		public static final int default_circle_indicator_stroke_color = 2131034215;
		public static final int default_line_indicator_selected_color = 2131034216;
		public static final int default_line_indicator_unselected_color = 2131034217;
		public static final int default_title_indicator_footer_color = 2131034218;
		public static final int default_title_indicator_selected_color = 2131034219;
		public static final int default_title_indicator_text_color = 2131034220;
		public static final int default_underline_indicator_selected_color = 2131034221;
		public static final int detail_bgColor = 2131034170;
		public static final int details_panel_separator = 2131034171;
		public static final int divider_light = 2131034172;
		public static final int empty_txt_color = 2131034173;
		public static final int gray = 2131034174;
		public static final int gray_3 = 2131034175;
		public static final int gray_4 = 2131034176;
		public static final int gray_b4 = 2131034177;
		public static final int gray_bg = 2131034178;
		public static final int gray_dark = 2131034179;
		public static final int green = 2131034180;
		public static final int guide_page_1_bg = 2131034181;
		public static final int guide_page_2_bg = 2131034182;
		public static final int guide_page_3_bg = 2131034183;
		public static final int image_border = 2131034184;
		public static final int list_divider = 2131034185;
		public static final int main_blue_light = 2131034186;
		public static final int red = 2131034187;
		public static final int same_app_item_bg = 2131034188;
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
		public static final int search_hint = 2131034189;
		public static final int search_item_pressed = 2131034190;
		public static final int setting_more = 2131034191;
		public static final int setting_title = 2131034192;
		public static final int spb_default_color = 2131034143;
		public static final int time_created = 2131034193;
		public static final int title = 2131034194;
		public static final int topic_bg = 2131034195;
		/**
		 * trans holds 2131034112, the lowest value in Color, although it is listed near the end.
		 */
		public static final int trans = 2131034112;
		public static final int translucent = 2131034196;
		public static final int transparent = 2131034197;
		public static final int umeng_fb_color_btn_normal = 2131034198;
		public static final int umeng_fb_color_btn_pressed = 2131034199;
		public static final int up_times_bg_gray = 2131034200;
		public static final int up_times_bg_red = 2131034201;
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
		public static final int white = 2131034202;
		public static final int white_60_alpha = 2131034203;
		public static final int white_80_alpha = 2131034204;
	}

	/**
	 * Eight fields filling 2131427328 to 2131427335. The three spb_ fields take the lowest values,
	 * and spb_default_reversed has 2131427328.
	 */
	public static final class Bool {
		public static final int default_circle_indicator_centered = 2131427331;
		public static final int default_circle_indicator_snap = 2131427332;
		public static final int default_line_indicator_centered = 2131427333;
		public static final int default_title_indicator_selected_bold = 2131427334;
		public static final int default_underline_indicator_fades = 2131427335;
		public static final int spb_default_mirror_mode = 2131427329;
		public static final int spb_default_progressiveStart_activated = 2131427330;
		public static final int spb_default_reversed = 2131427328;
	}

	/**
	 * Unlike the other classes, this one is listed in value order: 184 values running from
	 * 2130771968 to 2130772151, each one above the previous. The arrays in Styleable are built
	 * from these values, so the position of an attribute in any array depends on how its value
	 * compares with the others chosen for that array.
	 */
	public static final class Attr {
		public static final int ptrAdapterViewBackground = 2130771968;
		public static final int ptrHeaderBackground = 2130771969;
		public static final int ptrHeaderTextColor = 2130771970;
		public static final int ptrMode = 2130771971;
		public static final int border_width = 2130771972;
		public static final int border_color = 2130771973;
		public static final int matProg_progressIndeterminate = 2130771974;
		public static final int matProg_barColor = 2130771975;
		public static final int matProg_rimColor = 2130771976;
		public static final int matProg_rimWidth = 2130771977;
		public static final int matProg_spinSpeed = 2130771978;
		public static final int matProg_barSpinCycleTime = 2130771979;
		public static final int matProg_circleRadius = 2130771980;
		public static final int matProg_fillRadius = 2130771981;
		public static final int matProg_barWidth = 2130771982;
		public static final int matProg_linearProgress = 2130771983;
		public static final int progress = 2130771984;
		public static final int max = 2130771985;
		public static final int progress_unreached_color = 2130771986;
		public static final int progress_reached_color = 2130771987;
		public static final int progress_reached_bar_height = 2130771988;
		public static final int progress_unreached_bar_height = 2130771989;
		public static final int progress_text_size = 2130771990;
		public static final int progress_text_color = 2130771991;
		public static final int progress_text_offset = 2130771992;
		public static final int progress_text_visibility = 2130771993;
		public static final int numberProgressBarStyle = 2130771994;
		/**
		 * cropImageStyle, absListViewStyle and listViewStyle, at 2130771995, 2130771999 and
		 * 2130772000, are the only values in this block that appear in none of the Styleable
		 * arrays.
		 */
		public static final int cropImageStyle = 2130771995;
		public static final int highlightColor = 2130771996;
		public static final int showThirds = 2130771997;
		public static final int showHandles = 2130771998;
		public static final int absListViewStyle = 2130771999;
		public static final int listViewStyle = 2130772000;
		public static final int plaColumnNumber = 2130772001;
		public static final int plaLandscapeColumnNumber = 2130772002;
		public static final int plaColumnPaddingLeft = 2130772003;
		public static final int plaColumnPaddingRight = 2130772004;
		public static final int id = 2130772005;
		public static final int tag = 2130772006;
		public static final int scrollX = 2130772007;
		public static final int scrollY = 2130772008;
		public static final int padding = 2130772009;
		public static final int paddingLeft = 2130772010;
		public static final int paddingTop = 2130772011;
		public static final int paddingRight = 2130772012;
		public static final int paddingBottom = 2130772013;
		public static final int paddingStart = 2130772014;
		public static final int paddingEnd = 2130772015;
		public static final int focusable = 2130772016;
		public static final int focusableInTouchMode = 2130772017;
		public static final int visibility = 2130772018;
		public static final int fitsSystemWindows = 2130772019;
		public static final int scrollbars = 2130772020;
		public static final int scrollbarStyle = 2130772021;
		public static final int isScrollContainer = 2130772022;
		public static final int fadeScrollbars = 2130772023;
		public static final int scrollbarFadeDuration = 2130772024;
		public static final int scrollbarDefaultDelayBeforeFade = 2130772025;
		public static final int scrollbarSize = 2130772026;
		public static final int scrollbarThumbHorizontal = 2130772027;
		public static final int scrollbarThumbVertical = 2130772028;
		public static final int scrollbarTrackHorizontal = 2130772029;
		public static final int scrollbarTrackVertical = 2130772030;
		public static final int scrollbarAlwaysDrawHorizontalTrack = 2130772031;
		public static final int scrollbarAlwaysDrawVerticalTrack = 2130772032;
		public static final int fadingEdge = 2130772033;
		public static final int requiresFadingEdge = 2130772034;
		public static final int fadingEdgeLength = 2130772035;
		public static final int nextFocusLeft = 2130772036;
		public static final int nextFocusRight = 2130772037;
		public static final int nextFocusUp = 2130772038;
		public static final int nextFocusDown = 2130772039;
		public static final int nextFocusForward = 2130772040;
		public static final int clickable = 2130772041;
		public static final int longClickable = 2130772042;
		public static final int saveEnabled = 2130772043;
		public static final int filterTouchesWhenObscured = 2130772044;
		public static final int drawingCacheQuality = 2130772045;
		public static final int keepScreenOn = 2130772046;
		public static final int duplicateParentState = 2130772047;
		public static final int minHeight = 2130772048;
		public static final int minWidth = 2130772049;
		public static final int soundEffectsEnabled = 2130772050;
		public static final int hapticFeedbackEnabled = 2130772051;
		public static final int contentDescription = 2130772052;
		public static final int onClick = 2130772053;
		public static final int overScrollMode = 2130772054;
		public static final int alpha = 2130772055;
		public static final int translationX = 2130772056;
		public static final int translationY = 2130772057;
		public static final int transformPivotX = 2130772058;
		public static final int transformPivotY = 2130772059;
		public static final int rotation = 2130772060;
		public static final int rotationX = 2130772061;
		public static final int rotationY = 2130772062;
		public static final int scaleX = 2130772063;
		public static final int scaleY = 2130772064;
		public static final int verticalScrollbarPosition = 2130772065;
		public static final int layerType = 2130772066;
		public static final int layoutDirection = 2130772067;
		public static final int textDirection = 2130772068;
		public static final int textAlignment = 2130772069;
		public static final int importantForAccessibility = 2130772070;
		public static final int accessibilityFocusable = 2130772071;
		public static final int animateLayoutChanges = 2130772072;
		public static final int clipChildren = 2130772073;
		public static final int clipToPadding = 2130772074;
		public static final int layoutAnimation = 2130772075;
		public static final int animationCache = 2130772076;
		public static final int persistentDrawingCache = 2130772077;
		public static final int alwaysDrawnWithCache = 2130772078;
		public static final int addStatesFromChildren = 2130772079;
		public static final int descendantFocusability = 2130772080;
		public static final int splitMotionEvents = 2130772081;
		public static final int listSelector = 2130772082;
		public static final int drawSelectorOnTop = 2130772083;
		public static final int stackFromBottom = 2130772084;
		public static final int scrollingCache = 2130772085;
		public static final int textFilterEnabled = 2130772086;
		public static final int transcriptMode = 2130772087;
		public static final int cacheColorHint = 2130772088;
		public static final int fastScrollEnabled = 2130772089;
		public static final int smoothScrollbar = 2130772090;
		public static final int choiceMode = 2130772091;
		public static final int fastScrollAlwaysVisible = 2130772092;
		public static final int dividerHeight = 2130772093;
		public static final int headerDividersEnabled = 2130772094;
		public static final int footerDividersEnabled = 2130772095;
		public static final int overScrollHeader = 2130772096;
		public static final int overScrollFooter = 2130772097;
		public static final int sdlDialogStyle = 2130772098;
		public static final int sdlTitleTextStyle = 2130772099;
		public static final int sdlMessageTextStyle = 2130772100;
		public static final int dialogBackground = 2130772101;
		public static final int titleTextColor = 2130772102;
		public static final int titleSeparatorColor = 2130772103;
		public static final int messageTextColor = 2130772104;
		public static final int buttonTextColor = 2130772105;
		public static final int buttonSeparatorColor = 2130772106;
		public static final int buttonBackgroundColorNormal = 2130772107;
		public static final int buttonBackgroundColorPressed = 2130772108;
		public static final int buttonBackgroundColorFocused = 2130772109;
		public static final int listItemColorNormal = 2130772110;
		public static final int listItemColorFocused = 2130772111;
		public static final int listItemColorPressed = 2130772112;
		public static final int listItemSeparatorColor = 2130772113;
		public static final int horizontalSpacing = 2130772114;
		public static final int verticalSpacing = 2130772115;
		public static final int orientation = 2130772116;
		public static final int debugDraw = 2130772117;
		public static final int layout_newLine = 2130772118;
		public static final int layout_horizontalSpacing = 2130772119;
		public static final int layout_verticalSpacing = 2130772120;
		public static final int vpiCirclePageIndicatorStyle = 2130772121;
		public static final int vpiIconPageIndicatorStyle = 2130772122;
		public static final int vpiLinePageIndicatorStyle = 2130772123;
		public static final int vpiTitlePageIndicatorStyle = 2130772124;
		public static final int vpiTabPageIndicatorStyle = 2130772125;
		public static final int vpiUnderlinePageIndicatorStyle = 2130772126;
		/**
		 * centered, selectedColor and strokeWidth are each shared by more than one indicator
		 * array, so a single Attr value can back index constants in several arrays.
		 */
		public static final int centered = 2130772127;
		public static final int selectedColor = 2130772128;
		public static final int strokeWidth = 2130772129;
		public static final int unselectedColor = 2130772130;
		public static final int fillColor = 2130772131;
		public static final int pageColor = 2130772132;
		public static final int radius = 2130772133;
		public static final int snap = 2130772134;
		public static final int strokeColor = 2130772135;
		public static final int lineWidth = 2130772136;
		public static final int gapWidth = 2130772137;
		public static final int clipPadding = 2130772138;
		public static final int footerColor = 2130772139;
		public static final int footerLineHeight = 2130772140;
		public static final int footerIndicatorStyle = 2130772141;
		public static final int footerIndicatorHeight = 2130772142;
		public static final int footerIndicatorUnderlinePadding = 2130772143;
		public static final int footerPadding = 2130772144;
		public static final int linePosition = 2130772145;
		public static final int selectedBold = 2130772146;
		public static final int titlePadding = 2130772147;
		public static final int topPadding = 2130772148;
		public static final int fades = 2130772149;
		public static final int fadeDelay = 2130772150;
		public static final int fadeLength = 2130772151;
	}

	/**
	 * Written in hex, 0x7f040000 equals 2130968576 in decimal, exactly one below
	 * actionsheet_dialog_out. Both are ordinary int constants, and the notation makes no
	 * difference once compiled.
	 */
	public static final class Anim {
		public static final int actionsheet_dialog_in = 0x7f040000;
		public static final int actionsheet_dialog_out = 2130968577;
	}
}
