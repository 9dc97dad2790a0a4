/*
 * Draws a SeekBar entirely by hand. onDraw paints an optional title, a level label, dB bound
 * labels, the track, divider ticks, the filled part with its thumb, and a value box shown while
 * dragging. resetLayout writes the sizes into static fields that every instance shares, and init
 * picks colors and drawables by the value of RR.getTheme. onLayout turns the width into
 * mDividerInterval, the pixels per progress step, which Value2Position and Position2Value use to
 * map between the thumb offset mSlidePosX and progress. Touch, D-pad and focus handlers update
 * progress, swap the thumb drawable and notify three optional listener types, and
 * positive/negative mode shifts every public value by mNegativeValue.
 */
package com.almero.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.almero.res.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Skydragon Slide<p>
 *
 * Skydragon Dialog에서 사용되는 Slide Widget입니다.<br>
 * 일반적인 SeekBar Widget에서 Top Title 부분, 그리고 Popup Box 부분이 추가된 형태입니다.<br><br>
 */

public class SkySlideTheme extends SeekBar{
    private static final String TAG = "SkySlideTheme";
    /**
     * Debug logging is switched on, so the guarded Log.d calls in the constructors, layout,
     * measure, focus, key, touch and draw methods all run.
     */
    private static final boolean DEBUG = true;
    /**
     * Reference density: the sizes that resetLayout computes itself rather than reading from
     * resources are scaled by densityDpi / 240.
     */
    private final static int default_dpi = 240;

    /**
     * Called from touch and D-pad handling. onProgressChanged fires on touch down, touch move and
     * left/right key steps, onStartTrackingTouch on an accepted press and onStopTrackingTouch on
     * release. Values are in user units, shifted by mNegativeValue in positive/negative mode.
     */
    public interface OnSkySlideListener {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);
        void onStartTrackingTouch(SeekBar seekBar);
        void onStopTrackingTouch(SeekBar seekBar);
    }

    /**
     * Called from the D-pad path: start when focus is gained, stop when it is lost, and a progress
     * change on each left or right step that actually moves the value.
     */
    public interface OnSkySlideKeyListener {
        void onProgressChangedKey(SeekBar seekBar, int progress, boolean fromUser);
        void onStartTrackingKey(SeekBar seekBar);
        void onStopTrackingKey(SeekBar seekBar);
    }


    /**
     * Touch-only counterpart of OnSkySlideListener, called at the same points of onTouchEvent
     * right after it; onKeyDown does not call it.
     */
    public interface OnSkySlideTouchListener {
        void onProgressChangedTouch(SeekBar seekBar, int progress, boolean fromUser);
        void onStartTrackingTouch(SeekBar seekBar);
        void onStopTrackingTouch(SeekBar seekBar);
    }

    /**
     * Values for setLvStrType. With any other value drawLevel and drawPopup draw no text, though
     * the popup box itself is still drawn.
     */
    public static final int LEVEL_TYPE_LV = 0;
    public static final int LEVEL_TYPE_DB = 1;

    /**
     * The three listeners are independent and each may be null; every call site checks for null
     * before calling.
     */
    private OnSkySlideListener mOnSkySlideListener = null;
    private OnSkySlideKeyListener mOnSlideKeyListener = null;
    private OnSkySlideTouchListener mOnSlideTouchListener = null;

    /**
     * Last progress value reported, in user units. Touch down and move compare against it so that
     * landing on the same step fires no progress callbacks; setProgress also overwrites it.
     */
    private int mPrevValue = 0;

    private CharSequence mTitleText;
    private Paint mTitlePaint;
    private Paint mLevelStrPaint;
    private Paint mLevelNumPaint;
    private Paint mPopupBoxPaint;
    private Context mContext;

    private int mWidth = 0;               /* View 전체 길이 */
    private int mHeight = 0;              /* View 전체 높이 */
    private int mSlideWidth = 0;          /* SeekBar img 길이(mBg)*/
    private int mBarWidth = 0;            /* 진행바 길이 */
    private int mBarHeight = 0;           /* 진행바 높이 */
    /**
     * Pixels per progress step, set by initLayout as bar width divided by max. The starting -1
     * tells setProgress that layout has not happened yet.
     */
    private float mDividerInterval = -1;  /* 진행바 Divider 간격 */
    /**
     * Thumb offset in pixels from the bar's left edge. Touch sets it straight from the finger, key
     * and layout code from the value, and drawBarFg clamps it to 0..mSlideWidth.
     */
    private int mSlidePosX;               /* mFg, mHandle 위치 */

    private boolean mIsPopupBox = false;
    private boolean mIsDivider = false;
    private boolean mIsTitle = false;
    private boolean mIsLevel = false;

    /**
     * True while a touch drag or a D-pad step is active; drawPopup shows the value box only while
     * this flag and mIsPopupBox are both set. It is cleared on touch up or cancel, on focus loss
     * and on window focus loss.
     */
    private boolean mIsDragging = false;
    private boolean mIsUsingTouchFB = false;
    /**
     * Read by shouldFeedback; the task scheduled by startTimer clears it on the timer's thread
     * once the delay has passed.
     */
    private boolean mIsTouchFBPlaying = true;

    private boolean mIsRevitalized = true;       /* Widget 활성화 여부*/
    private boolean mIsOnlyHandleTouch = false;
    /**
     * When set, getProgress, setProgress and Position2Value shift values by mNegativeValue, so
     * callers see negative..positive instead of 0..max.
     */
    private boolean mIsPositiveNegativeMode = false;
    private boolean mIsLevelBounds = false;

    /**
     * Lower bound in positive/negative mode; raw SeekBar progress 0 stands for this value, and it
     * is added to every raw progress handed out.
     */
    private int mNegativeValue;
    /**
     * Upper bound in positive/negative mode; drawLevelBound is the only reader and draws it as the
     * right-hand label.
     */
    private int mPositivieValue;
    private int mLvStrType = LEVEL_TYPE_LV;

    /**
     * Hit area for ACTION_DOWN, rebuilt by updateTouchArea. It stays null until setTitle,
     * setPopupBox, setLevel or initLayout first runs, and clearAll nulls it again.
     */
    private Rect mSlideRect;

    /**
     * Drawables picked by theme in createImage. mFg_d and mHandle_d are drawn in place of mFg and
     * mHandle while the view is disabled, and mHandle is replaced often as focus, touch and value
     * change.
     */
    private Drawable mPopupBox;
    private Drawable mBg;
    private Drawable mFg;
    private Drawable mFg_d;
    private Drawable mDivider;
    private Drawable mHandle;
    private Drawable mHandle_d;
    /**
     * Paints for the dB bound labels under the bar: one left-aligned, and one right-aligned so the
     * right label ends at the bar's end.
     */
    private Paint mLevelBoundsStrPaintLeft;
    private Paint mLevelBoundsStrPaintRight;

    private Timer mTouchFBTimer;

    /**
     * The layout sizes below are static, so every instance shares them and each resetLayout call
     * overwrites them for all existing slides at once.
     */
    private static int S_TITLE; /* TopTitle size */
    private static int S_LV_TEXT; /*LevelString Size */
    private static int S_LV_NUM;     /* LevelNum size */
    private static int S_POPUP_BOX;  /* PopupBox text size */

    private static int W_PROG_MARGIN; /* 진행바 Width(Hole Width) */
    private static int H_PROG_MARGIN; /* 진행바 Height(Hole Height) */
    private static int X_INPROG; /* 진행바 시작 좌표 X */
    private static int Y_INPROG; /* 진행바 시작 좌표 Y */
    private static int H_IMG_OUTPROG;  /*mBg Height*/
    private static int W_IMG_HANDLE;   /* mHandle Width */
    private static int H_IMG_HANDLE;   /* mHandle Height */

    private static int W_IMG_HANDLE_OUTPROG;   /* mHandle - Progress 간격 */

    private static int W_IMG_POPUP_BOX; /* mPopupBox Width */
    private static int H_IMG_POPUP_BOX; /* mPopupBox Height */
    private static int X_OUTPROG;      /* seekbar img position x */
    private static int Y_OUTPROG;      /* seekbar img position y */
    private static int W_OUTPROG_MAX; /* Max Seek Bar Width */
    private static int W_OUTPROG_MIN; /* Min Seek Bar Width */
    private static int X_TITLE; /* Top Title String 위치 X */
    private static int Y_TITLE; /* Top Title String 위치 Y */
    private static int W_LV_MARGIN;

    private static int Y_POPUP_BOX;      /* mPopupBox position y */
    private static int W_DIVIDER;        /* mDivider width */
    private static int X_POPUP_BOX;      /* mPopupBox position x */
    private static int Y_POPUP_BOX_TEXT; /* mPopupBox - String position */
    private static int POPUP_BOX_TEXT_SIZE; /* String Size */

    /**
     * Height presets read from resources. getMinSlideHeight uses MIN for a bare bar and MID once a
     * title, level label or popup is on.
     */
    public static int H_SLIDE_MAX = 0;
    public static int H_SLIDE_MID = 0;
    public static int H_SLIDE_MIN = 0;

    /**
     * Text colors belong to each instance. init sets defaults by theme and the setters replace
     * them; the draw methods copy them into the paints on every draw, so a change shows at the
     * next redraw.
     */
    private int  C_TITLE;  /* Text color */
    private int  C_LV_TEXT;
    private int  C_LV_TEXT_D;
    private int  C_LV_NUM;
    private int  C_LV_NUM_D;
    private int  C_TITLE_D;    /* Title dim */
    private static final int C_POPUP_BOX = Color.rgb(255, 255, 255); /* POPUP color */

    /**
     * Static, so the last init call in any instance decides which drawable variant every instance
     * uses when it later swaps its thumb.
     */
    private static int mTheme;
    /**
     * SkySlideTheme 생성자
     * <br/>Code로 처리할 경우 해당 메소드를 사용합니다.
     * 
     * @param context Activity Context
     * @param max SeekBar Max Value
     */
    public SkySlideTheme(Context context, int max) {
        // Uses the code-only SeekBar constructor, so no XML attributes apply; title, level, popup
        // and divider stay off until their setters are called.
        super(context);
        if (DEBUG) Log.d(TAG, "<<CLASS INFO>> SkySlide(Context context, int max)");
        if (DEBUG) Log.d(TAG, "<<CLASS INFO>> + context = [" + context + "]");
        if (DEBUG) Log.d(TAG, "<<CLASS INFO>> + max = [" + max + "]");
        mContext = context;
        // Fills the static sizes that initPaint reads for its text sizes, so it has to run before
        // init.
        resetLayout();

        // Max is set before init. Pixel geometry waits for onLayout, where mDividerInterval is
        // derived from this max.
        setMax(max);
        init();
    }

    /**
     * SkySlideTheme 생성자
     * <br/>Code로 음수, 양수 Slide가 사용가능한 Type으로 처리할 경우 해당 메소드를 사용합니다.
     * 
     * @param context Activity Context
     * @param negative SeekBar Negative Value
     * @param positive SeekBar Positive Value
     */
    public SkySlideTheme(Context context, int negative, int positive) {
        super(context);
        if (DEBUG) Log.d(TAG, "<<CLASS INFO>> SkySlide(Context context, int ne, int po)");
        if (DEBUG) Log.d(TAG, "<<CLASS INFO>> + context = [" + context + "]");
        mContext = context;
        resetLayout();
        // Sets max to positive - negative and switches on the shifted mode before init, so later
        // setProgress calls take user units.
        setMaxWithPositiveNegative(negative, positive);
        init();
    }

    /**
     * SkySlideTheme 생성자
     * <br/>XML로 처리할 경우 해당 메소드를 사용합니다.
     * 
     * @param context Activity Context
     * @param attrs AttributeSet
     */
    public SkySlideTheme(Context context, AttributeSet attrs) {
        // Chains to the three-argument constructor, which has already run resetLayout and init;
        // the resetLayout below recomputes the same shared sizes from the same context.
        this(context, attrs, android.R.attr.seekBarStyle);
        if( DEBUG)Log.d(TAG, "<<CLASS INFO>> SkySlide(Context context, AttributeSet attrs)");
        if( DEBUG)Log.d(TAG, "<<CLASS INFO>> + context = ["+context+"]");
        if( DEBUG)Log.d(TAG, "<<CLASS INFO>> + attrs = ["+attrs+"]");
        mContext = context;
        resetLayout();
    }

    /**
     * SkySlideTheme 생성자
     * <br/>Code로 처리할 경우 해당 메소드를 사용합니다.
     * 
     * @param context Activity Context
     */
    public SkySlideTheme(Context context) {
        // Chains through the AttributeSet constructor with null attrs, so no XML attributes are
        // read, and init has already run by the time control returns here.
        this(context, null);
        if( DEBUG) Log.d(TAG, "<<CLASS INFO>> SkySlide(Context context)");
        if( DEBUG) Log.d(TAG, "<<CLASS INFO>> + context = ["+context+"]");
        mContext = context;
        resetLayout();
    }

    /**
     * SkySlideTheme 생성자
     * <br/>XML로 처리할 경우 해당 메소드를 사용합니다.
     * 
     * @param context Activity Context
     * @param attrs AttributeSet
     * @param defStyle default style
     */
    public SkySlideTheme(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (DEBUG) Log.d(TAG, "<<CLASS INFO>> SkySlide(Context context, AttributeSet attrs, int defStyle)");
        if (DEBUG) Log.d(TAG, "<<CLASS INFO>> + context = [" + context + "]");
        if (DEBUG) Log.d(TAG, "<<CLASS INFO>> + attrs = [" + attrs + "]");
        if (DEBUG) Log.d(TAG, "<<CLASS INFO>> + defStyle = [" + defStyle + "]");
        mContext = context;
        resetLayout();

        if (null != attrs) {
            // Reads the SkyDialogStyle attributes; the array is recycled once the flags have been
            // applied.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SkyDialogStyle);
            boolean defLev = false;

            CharSequence title = a.getText(R.styleable.SkyDialogStyle_title);
            if (title != null) {
                setTitle(title);
                defLev = true;
            }

            // Level and popup default to on exactly when a title attribute was given, so a titled
            // slide shows its value unless the XML turns them off. The divider defaults to off.
            setLevel(a.getBoolean(R.styleable.SkyDialogStyle_level, defLev));
            setPopupBox(a.getBoolean(R.styleable.SkyDialogStyle_popupBox, defLev));
            setDivider(a.getBoolean(R.styleable.SkyDialogStyle_divider, false));

            a.recycle();
        }
        // init runs after the attribute flags are set, and it runs in the null-attrs case too.
        init();
    }

    /**
     * 음수, 양수 Slide Min, Max 값 설정
     * <br/>음수, 양수 Slide형태로 사용할 경우 사용합니다.
     * 
     * @param negative SeekBar Negative Value
     * @param positive SeekBar Positive Value
     */
    public void setMaxWithPositiveNegative(int negative, int positive) {
        // Example: negative -10 and positive 10 give max 20, so raw 0 stands for -10 and raw 20
        // for 10. The current raw progress is not changed here.
        int max = -negative + positive;
        setMax(max);
        mNegativeValue = negative;
        mPositivieValue = positive;
        setPositiveNegativeMode(true);
    }

    private void init() {
    	// A return of 2 selects the _dark drawables and light text colors wherever the class
    	// checks mTheme, and any other value the _light set. The value is static, so the choice
    	// applies to every instance's later thumb swaps.
    	mTheme = RR.getTheme(mContext);
    	if(mTheme == 2){
    		C_TITLE = Color.rgb(240, 240, 240);
            C_LV_TEXT = Color.rgb(145, 145, 145);
            C_LV_NUM = Color.rgb(145, 145, 145);
    	}else{
    		C_TITLE = Color.rgb(0, 0, 0);
    		C_LV_TEXT = Color.rgb(105, 127, 148);
    		C_LV_NUM = Color.rgb(105, 127, 148);
    	}
    	
        // The disabled colors are the same for both themes.
        C_TITLE_D = Color.rgb(124, 124, 124);
        C_LV_TEXT_D = Color.rgb(120, 160, 160);
        C_LV_NUM_D = Color.rgb(120, 160, 160);
        // This uses X_POPUP_BOX and W_IMG_POPUP_BOX, so resetLayout must have run first.
        setPadding(X_POPUP_BOX + W_IMG_POPUP_BOX / 2, 0, X_POPUP_BOX + W_IMG_POPUP_BOX / 2, 0);
        // Focusable, so the D-pad handling in onKeyDown and the focus thumb variants in
        // onFocusChanged can take effect.
        setFocusable(true);
        // Paints are made before drawables, and both helpers create only what is still null, so
        // objects that already exist are kept.
        initPaint();
        createImage();
    }
    
    @Override
	public void onRtlPropertiesChanged(int layoutDirection) {
		// Chooses by raw progress: 0 gives the min thumb variant, getMax() the max variant, and
		// anything between the plain one. The unfocused variants are used here whatever the focus
		// state.
		int iCurrValue = super.getProgress(); 
		if (iCurrValue == 0) {
			if(mTheme == 2){
				mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_min_normal_dark);
			}else{
				mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_min_normal_light);
			}
        } else if (iCurrValue == getMax()) {
        	if(mTheme == 2){
        		mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_max_normal_dark);
        	}else{
            	mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_max_normal_light);
        	}
        }else{
        	if(mTheme == 2){
        		mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_normal_dark);
        	}else{
            	mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_normal_light);
        	}
        }
  		super.onRtlPropertiesChanged(layoutDirection);
	}
    
    /**
     * Each paint is created once and then kept. The title, level and bound paints get their colors
     * reapplied by their draw methods before use, so the colors set here matter only until the
     * first draw.
     */
    private void initPaint() {
        if (mTitlePaint == null) {
            mTitlePaint = new Paint();
            mTitlePaint.setColor(C_TITLE);
            mTitlePaint.setTextAlign(Paint.Align.LEFT);
            mTitlePaint.setAntiAlias(true);
            mTitlePaint.setTextSize(S_TITLE);
        }
        if (mLevelStrPaint == null) {
            mLevelStrPaint = new Paint();
            mLevelStrPaint.setColor(C_LV_TEXT);
            mLevelStrPaint.setColor(C_LV_TEXT_D);
            // Right alignment lets drawLevel place the text by its right edge, measured back from
            // mWidth - X_TITLE.
            mLevelStrPaint.setTextAlign(Paint.Align.RIGHT);
            mLevelStrPaint.setAntiAlias(true);
            mLevelStrPaint.setTextSize(S_LV_TEXT);
        }
        if (mLevelNumPaint == null) {
            mLevelNumPaint = new Paint();
            mLevelNumPaint.setColor(C_LV_NUM);
            mLevelNumPaint.setColor(C_LV_NUM_D);
            mLevelNumPaint.setTextAlign(Paint.Align.RIGHT);
            mLevelNumPaint.setAntiAlias(true);
            mLevelNumPaint.setTextSize(S_LV_NUM);
        }

        if (mPopupBoxPaint == null) {
            mPopupBoxPaint = new Paint();
            // Centered, so drawPopup can pass the box's horizontal middle as the text x.
            mPopupBoxPaint.setTextAlign(Paint.Align.CENTER);
            mPopupBoxPaint.setAntiAlias(true);
            mPopupBoxPaint.setColor(C_POPUP_BOX);
            mPopupBoxPaint.setTextSize(S_POPUP_BOX);
        }
        if(mLevelBoundsStrPaintLeft == null){
        	mLevelBoundsStrPaintLeft = new Paint();
        	mLevelBoundsStrPaintLeft.setColor(C_LV_TEXT);
        	mLevelBoundsStrPaintLeft.setTextAlign(Paint.Align.LEFT);
            mLevelBoundsStrPaintLeft.setAntiAlias(true);
            mLevelBoundsStrPaintLeft.setTextSize(S_LV_TEXT);
        }
        
        if(mLevelBoundsStrPaintRight == null){
        	mLevelBoundsStrPaintRight = new Paint();
        	mLevelBoundsStrPaintRight.setColor(C_LV_TEXT);
        	mLevelBoundsStrPaintRight.setTextAlign(Paint.Align.RIGHT);
            mLevelBoundsStrPaintRight.setAntiAlias(true);
            mLevelBoundsStrPaintRight.setTextSize(S_LV_TEXT);
        }
    }

    /**
     * Each drawable is loaded only when its field is null, so a thumb that another handler has
     * already assigned is kept.
     */
    private void createImage() {
        if (mBg == null) {
        	if(mTheme == 2){
        		mBg = RR.getDrawable(R.drawable.pt_scrubber_track_holo_dark);
        	}else{
            	mBg = RR.getDrawable(R.drawable.pt_scrubber_track_holo_light);
        	}
        }
        if (mFg == null) {
        	if(mTheme == 2){
        		mFg = RR.getDrawable(R.drawable.pt_scrubber_primary_holo_dark);
        	}else{
        		mFg = RR.getDrawable(R.drawable.pt_scrubber_primary_holo_light);
        	}
        }
        if (mHandle == null) {
        	if(mTheme == 2){
        		mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_normal_dark);
        	}else{
        		mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_normal_light);
        	}
        }
        if (mFg_d == null) {
        	if(mTheme == 2){
        		mFg_d = RR.getDrawable(R.drawable.pt_scrubber_secondary_holo_dark);
        	}else{
        		mFg_d = RR.getDrawable(R.drawable.pt_scrubber_secondary_holo_light);
        	}
        }
        if (mHandle_d == null) {
        	if(mTheme == 2){
        		mHandle_d = RR.getDrawable(R.drawable.pt_seek_thumb_disable_dark);
        	}else{
        		mHandle_d = RR.getDrawable(R.drawable.pt_seek_thumb_disable_light);
        	}
        }
        if (mDivider == null) {
        	if(mTheme == 2){
        		mDivider = RR.getDrawable(R.drawable.slide_divider);
        	}else{
        		mDivider = RR.getDrawable(R.drawable.slide_divider);
        	}
        }
        if (mPopupBox == null) {
        	if(mTheme == 2){
        		mPopupBox = RR.getDrawable(R.drawable.seek_thumb_level_bg_dark);
        	}else{
        		mPopupBox = RR.getDrawable(R.drawable.seek_thumb_level_bg_light);
        	}
        }
    }

    /**
     * Covers the bar height vertically and reaches half a thumb width past each end of the bar, so
     * a press on a thumb sitting at 0 or at max still hits. Example: X_OUTPROG 20, bar 460 and
     * thumb 40 give x from 0 to 500.
     */
    private void updateTouchArea() {
        if (null == mSlideRect) {
            mSlideRect = new Rect();
        }
        mSlideRect.set(X_OUTPROG - W_IMG_HANDLE / 2, getBarPosY(), X_OUTPROG + mBarWidth + W_IMG_HANDLE / 2, getBarPosY() + mBarHeight);
    }

    /**
     * With title, level and popup all off, the bare bar fits in H_SLIDE_MIN; any one of them calls
     * for the taller H_SLIDE_MID. measureHeight uses the result as a floor.
     */
    private int getMinSlideHeight() {
        if (mIsPopupBox == false && mIsTitle == false && mIsLevel == false) {
            return H_SLIDE_MIN;
        }
        return H_SLIDE_MID;
    }

    /**
     * Follows the same test as getMinSlideHeight: the bare bar is centered vertically in
     * H_SLIDE_MIN, and otherwise it sits at the fixed Y_OUTPROG.
     */
    private int getBarPosY() {
        if ((mIsPopupBox == false) && (mIsTitle == false) && (mIsLevel == false)) {
            return (H_SLIDE_MIN - mBarHeight) / 2;
        } else {
            return Y_OUTPROG;
        }
    }

    private int getBarPosX() {
        return X_OUTPROG;
    }

    /**
     * Truncates toward zero. Example: interval 23.0 and value 4 give 92. Called before layout,
     * with interval -1, it gives a negative offset, which drawBarFg clamps to 0.
     */
    private int Value2Position(int iValue) {
        return (int)(mDividerInterval * iValue);
    }

    /**
     * Rounds a pixel offset to the nearest step, with an exact half rounding down, clamps it to
     * 0..max, then shifts it to user units. Example: interval 10 and offset 37 give quotient 3 and
     * remainder 7 > 5, so 4, while offset 35 gives 3. In shifted mode with mNegativeValue -10, 4
     * becomes -6.
     */
    private int Position2Value(int iPosition) {
        int iMax = getMax();
        int iQuotient = (int)(iPosition / mDividerInterval);//몫
        int iRemainder  = (int)(iPosition % mDividerInterval);//나머지
        int iValue;

        if (iRemainder > mDividerInterval / 2) {
            iValue = iQuotient + 1;
        } else {
            iValue = iQuotient;
        }

        // Offsets left of the bar or past its end, which touch moves produce, are pinned to the
        // ends here.
        if (iValue < 0) {
            iValue = 0;
        }
        if (iValue > iMax) {
            iValue = iMax;
        }
        // The clamp above works in raw steps; the shift comes last so the result matches what
        // getProgress() returns.
        if (getPositiveNegativeMode() == true) {
            iValue += mNegativeValue;
        }
        return iValue;
    }

    /**
     * True only while dragging and with no feedback period running.
     */
    private boolean shouldFeedback() {
        return !mIsTouchFBPlaying && mIsDragging;
    }

    private void doTouchFBDrag() {
        if (!shouldFeedback()) {
            return;
        }
    }

    /**
     * mTouchFBTimer must already exist when this is called. The task runs on the timer's own
     * thread and only clears mIsTouchFBPlaying after duration milliseconds.
     */
    private void startTimer(long duration) {
        mTouchFBTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mIsTouchFBPlaying = false;
            }
        }, duration);
    }

    /**
     * 이벤트 처리를 위한 OnSkySlideListener 설정
     * 
     * @param listener OnSkySlideListener
     */
    public void setOnSkySlideListener(OnSkySlideListener listener) {
        // Holds one listener; a later call replaces it, and null detaches it because every call
        // site checks for null.
        mOnSkySlideListener = listener;
    }

    /**
     * 이벤트 처리를 위한 OnSkySlideKeyListener 설정
     * 
     * @param listener OnSkySlideKeyListener
     */
    public void setOnSkySlideKeyListener(OnSkySlideKeyListener listener) {
        mOnSlideKeyListener = listener;
    }

    /**
     * 이벤트 처리를 위한 OnSkySlideTouchListener 설정
     * 
     * @param listener OnSkySlideTouchListener
     */
    public void setOnSkySlideTouchListener(OnSkySlideTouchListener listener) {
        mOnSlideTouchListener = listener;
    }

    /**
     * SeekBar Progress 설정
     * <br/>해당 메소드는 음양 Setting 상태에 따라 값이 다름
     * 
     * @param progress SeekBar Progress
     */
    @Override
    synchronized public void setProgress(int progress) {
        // In shifted mode the user value is turned back into raw progress. Example: mNegativeValue
        // -10 and progress -6 store raw 4. SeekBar's own setProgress clamps the raw value to
        // 0..max.
        if (getPositiveNegativeMode() == true) {
            super.setProgress(progress - mNegativeValue);
        } else {
            super.setProgress(progress);
        }
        // mPrevValue keeps the user value exactly as passed in, before any clamping by the base
        // class.
        mPrevValue = progress;
        // Before the first layout the thumb position is left for initLayout to derive from the
        // stored progress.
        if (mDividerInterval != -1) {
            mSlidePosX = Value2Position(super.getProgress());
            invalidate();
        }
    }

    /**
     * SeekBar Progress 설정
     * <br/>Progress 설정 시 No Draw
     * 
     * @param progress SeekBar Progress
     */
    synchronized public void setProgressWithNoDraw(int progress) {
        // Same conversion as setProgress, but mSlidePosX and mPrevValue are left alone and nothing
        // is invalidated. ACTION_MOVE uses it so the thumb keeps following the finger's pixel
        // position instead of snapping to the step.
        if (getPositiveNegativeMode() == true) {
            super.setProgress(progress - mNegativeValue);
        } else {
            super.setProgress(progress);
        }
    }

    /**
     * SeekBar Progress 리턴
     * <br/>해당 메소드는 음양 Setting 상태에 따라 값이 다름
     * 
     * @return progress SeekBar Progress
     */
    @Override
    synchronized public int getProgress() {
        // Returns user units. In positive/negative mode this is raw + mNegativeValue, so code that
        // compares against getMax() or 0, or positions the thumb, uses super.getProgress().
        int value;
        // Example: mNegativeValue -10 and raw 3 return -7; in plain mode the raw value is returned
        // unchanged.
        if (getPositiveNegativeMode() == true) {
            value = super.getProgress() + mNegativeValue;
        } else {
            value = super.getProgress();
        }
        return value;
    }

    /**
     * OnlyHandleTouch 값 설정
     * 
     * @param isUse OnlyHandleTouch 값
     */
    public void setOnlyHandleTouch(boolean isUse) {
        mIsOnlyHandleTouch = isUse;
    }

    /**
     * OnlyHandleTouch 값 리턴
     * 
     * @return boolean OnlyHandleTouch 값
     */
    public boolean getOnlyHandleTouch() {
        return mIsOnlyHandleTouch;
    }

    /**
     * SkySlideTheme title 설정
     * 
     * @param title Title String
     */
    public void setTitle(CharSequence title) {
        // Turning on the title changes getBarPosY, so the touch rectangle is rebuilt. The text
        // appears at the next onDraw; nothing is invalidated here.
        mTitleText = title;
        mIsTitle = true;

        updateTouchArea();
    }

    /**
     * SkySlideTheme PopupBox 사용 유무 설정
     * 
     * @param popup true: Use PopupBox
     */
    public void setPopupBox(boolean popup) {
        // The popup also changes the bar's vertical position, so the touch rectangle is rebuilt as
        // for the title.
        mIsPopupBox = popup;

        updateTouchArea();
    }

    /**
     * SkySlideTheme Divider 사용 유무 설정
     * 
     * @param divider true: Use Divider, default setting is false
     */
    public void setDivider(boolean divider) {
        // Dividers do not move the bar, so the touch rectangle is left as it is.
        mIsDivider = divider;
    }

    /**
     * SkySlideTheme Level(Right Top Level) 사용 유무 설정
     * 
     * @param level true: Use Level
     */
    public void setLevel(boolean level) {
        mIsLevel = level;

        updateTouchArea();
    }

    /**
     * Title 관련 Paint 객체 리턴
     * 
     * @return Paint Paint객체
     */
    public Paint getTitlePaint() {
        // Returns the live paint. drawTitle resets its color on every draw, so only other
        // properties, such as text size, stay changed.
        return mTitlePaint;
    }

    /**
     * Title String Color 설정
     * 
     * @param r R
     * @param g G
     * @param b B
     */
    public void setTitleColor(int r, int g, int b) {
        // Only stored; drawTitle copies it into mTitlePaint while the view is enabled, at the next
        // redraw.
        C_TITLE = Color.rgb(r, g, b);
    }

    /**
     * Title dim String Color 설정
     * 
     * @param r R
     * @param g G
     * @param b B
     */
    public void setTitleDColor(int r, int g, int b) {
        C_TITLE_D = Color.rgb(r, g, b);
    }

    /**
     * LvText String Color 설정
     * 
     * @param r R
     * @param g G
     * @param b B
     */
    public void setLvTextColor(int r, int g, int b) {
        C_LV_TEXT = Color.rgb(r, g, b);
    }

    /**
     * LvNum String Color 설정
     * 
     * @param r R
     * @param g G
     * @param b B
     */
    public void setLvNumColor(int r, int g, int b) {
        // Enabled color for the level number, and in drawLevelBound for both bound labels.
        C_LV_NUM = Color.rgb(r, g, b);
    }

    /**
     * LvText Dim String Color 설정
     * 
     * @param r R
     * @param g G
     * @param b B
     */
    public void setLvDTextColor(int r, int g, int b) {
        // Used by drawLevel for the 'Lv.' or 'db' text while the view is disabled.
        C_LV_TEXT_D = Color.rgb(r, g, b);
    }

    /**
     * LvNum Dim String Color 설정
     * 
     * @param r R
     * @param g G
     * @param b B
     */
    public void setLvDNumColor(int r, int g, int b) {
        // Disabled color for the level number and for both bound labels.
        C_LV_NUM_D = Color.rgb(r, g, b);
    }


    /**
     * Touch FB Function 사용 여부 설정
     * 
     * @param isUse true: FB Function Enable
     */
    public void setUsingTouchFB(boolean isUse) {
        mIsUsingTouchFB = isUse;
    }

    /**
     * Touch FB Function 사용 여부 리턴
     * 
     * @return true:사용, false:미사용
     */
    public boolean getUsingTouchFB() {
        return mIsUsingTouchFB;
    }

    /**
     * LevelString Paint 객체 리턴
     * 
     * @return Paint Paint객체
     */
    public Paint getLevelStrPaint() {
        return mLevelStrPaint;
    }

    /**
     * LevelNum Paint 객체 리턴
     * 
     * @return Paint Paint객체
     */
    public Paint getLevelNumPaint() {
        return mLevelNumPaint;
    }

    /**
     * PopupBox Paint 객체 리턴
     * 
     * @return Paint Paint객체
     */
    public Paint getPopupBoxPaint() {
        // drawPopup sets this paint's text size on every popup draw, shrinking it for three or
        // more characters, so an outside text size change does not outlast the next popup draw.
        return mPopupBoxPaint;
    }

    /**
     * SkySlideTheme 활성화 설정
     * 
     * @param status true:활성, false: 비활성
     */
    public void setRevitalized(boolean status) {
        // The enabled state drives every draw choice between the normal and _d drawables and
        // between normal and dim colors. While disabled, onTouchEvent also ignores presses, moves
        // and releases, and both kinds of focusability follow the same flag.
        mIsRevitalized = status;
        setFocusableInTouchMode(status);
        setEnabled(status);
        setFocusable(status);
        invalidate();

    }

    /**
     * 해당 Widget Enable 상태 체크
     * 
     * @return status true:활성화
     */
    public boolean isRevitalized() {
        return mIsRevitalized;
    }

    /**
     * Positive Negative Mode 설정
     * 
     * @param isPositiveNegativeMode true: Positive Negative Mode
     */
    public void setPositiveNegativeMode(boolean isPositiveNegativeMode) {
        // Only the flag changes. The shift uses whatever mNegativeValue holds, which
        // setMaxWithPositiveNegative sets.
        mIsPositiveNegativeMode = isPositiveNegativeMode;
    }

    /**
     * Positive Negative Mode 상태 리턴
     * 
     * @return boolean Positive Negative Mode 상태
     */
    public boolean getPositiveNegativeMode() {
        return mIsPositiveNegativeMode;
    }

    /**
     * 음양 Slide 사용시 좌측, 우측 Min, Max 텍스트(ex, 1 ~ 100) 현시 유무
     * 
     * @param isLevelBounds true: show Text
     */
    public void setLevelBounds(boolean isLevelBounds) {
        // Drawn only when the level type is LEVEL_TYPE_DB; the labels read mNegativeValue, 0 and
        // mPositivieValue, each followed by db.
        mIsLevelBounds = isLevelBounds;
    }

    /**
     * 음양 Slide 사용시 좌측, 우측 Min, Max 텍스트(ex, 1 ~ 100) 현시 유무 상태 리턴
     * 
     * @return true: show Text
     */
    public boolean getLevelBounds(){
    	return mIsLevelBounds;
    }
    
    /**
     * Level 텍스트 타입 설정
     *
     * @param lvStrType LEVEL_TYPE_LV(default)  ex) Lv.0 Lv.1 Lv.10
     *                  LEVEL_TYPE_DB           ex) -10db 0db 10db
     */
    public void setLvStrType(int lvStrType){
    	// Takes LEVEL_TYPE_LV or LEVEL_TYPE_DB and changes the text of both the top-right label
    	// and the popup, not the stored value.
    	mLvStrType = lvStrType;
    }
    
    /**
     * @return mLvStrType
     */
    public int getLvStrType(){
    	return mLvStrType;
    }

    /**
     * Width measurement
     *
     * @param widthMeasureSpec origin param
     * @return w Width of SeekBar
     */
    public int measureWidth(int widthMeasureSpec) {
        // Takes the parent's size whatever the measure mode, so a wrap_content width gets all of
        // the available width.
        return MeasureSpec.getSize(widthMeasureSpec);
    }

    /**
     * SkySlideTheme Height 측정
     *
     * @param heightMeasureSpec origin param
     * @return h 높이
     */
    public int measureHeight(int heightMeasureSpec) {
        // Uses the requested height but never less than getMinSlideHeight, even when the parent
        // asks for an exact smaller size. Example: a spec size of 30 with a minimum of 48 measures
        // 48.
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int min = getMinSlideHeight();
        if (h < min) {
            h = min;
        }

        return h;
    }

    /**
     * 사용된 객체 리소스 모두 제거
     */
    public void clearAll() {
        /* Remove Object */
        mOnSkySlideListener = null;
        // Drops the listeners, paints, drawables and touch rectangle. The draw and touch methods
        // use these without null checks, so the view must not be drawn or touched after this call.
        mOnSlideKeyListener = null;
        mOnSlideTouchListener = null;

        mTitleText = null;
        mTitlePaint = null;
        mLevelStrPaint = null;
        mLevelNumPaint = null;
        mPopupBoxPaint = null;

        // Zero rather than -1, so a later setProgress still recomputes mSlidePosX, which then
        // comes out as 0.
        mDividerInterval = 0;

        mSlideRect = null;
        mBg = null;
        mFg = null;
        mHandle = null;
        mFg_d = null;
        mHandle_d = null;
        mDivider = null;
        mPopupBox = null;
    }

    // =====================
    // Override
    // =====================
    @Override
	protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        if( DEBUG)Log.d(TAG, "<<CLASS INFO>> onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect)");
        if( DEBUG)Log.d(TAG, "<<CLASS INFO>> + gainFocus = ["+gainFocus+"]");
        if( DEBUG)Log.d(TAG, "<<CLASS INFO>> + direction = ["+direction+"]");
        if( DEBUG)Log.d(TAG, "<<CLASS INFO>> + previouslyFocusedRect = ["+previouslyFocusedRect+"]");
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
		
    	// On gaining focus a focus thumb variant is chosen by raw progress (min at 0, max at
    	// getMax(), plain otherwise) and the key listener is told tracking has started.
    	if (gainFocus) {
            if (DEBUG) Log.d(TAG, "++++++++++ FOCUS ON ++++++++++");
            
            if (mTheme == 2) mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_focus_dark);
            else mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_focus_light);
            
            int iCurrValue = super.getProgress(); 
            if(DEBUG) Log.d(TAG, "mOnSkySlideListener: "+iCurrValue);
			
            if (iCurrValue == 0) {
				if(mTheme == 2){
					mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_min_focus_dark);
				}else{
					mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_min_focus_light);
				}
            } else if (iCurrValue == getMax()) {
            	if(mTheme == 2){
            		mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_max_focus_dark);
            	}else{
                	mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_max_focus_light);
            	}
            } else {
            	if(mTheme == 2){
            		mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_focus_dark);
            	}else{
                	mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_focus_light);
            	}
            }

            if (DEBUG) Log.d(TAG, "mIsDragging:" + mIsDragging + ", mIsPopupBox:" + mIsPopupBox);
            
            if( mOnSlideKeyListener != null ) {
            	mOnSlideKeyListener.onStartTrackingKey(this);
            }
        } else {
            if( DEBUG) Log.d(TAG, "++++++++++ FOCUS OFF ++++++++++");
            
            // On losing focus the normal variant is restored by the same rule, any drag ends so
            // the popup disappears, and the key listener is told tracking has stopped.
            if (mTheme == 2) mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_normal_dark);
            else mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_normal_light);
  
            int iCurrValue = super.getProgress(); 
            if(DEBUG) Log.d(TAG, "mOnSkySlideListener: "+iCurrValue);
            
            if (iCurrValue == 0) {
				if(mTheme == 2){
					mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_min_normal_dark);
				}else{
					mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_min_normal_light);
				}
            } else if (iCurrValue == getMax()) {
            	if(mTheme == 2){
            		mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_max_normal_dark);
            	}else{
                	mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_max_normal_light);
            	}
            } else {
            	if(mTheme == 2){
            		mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_normal_dark);
            	}else{
                	mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_normal_light);
            	}
            }

            mIsDragging = false;

            if( mOnSlideKeyListener != null ) {
            	mOnSlideKeyListener.onStopTrackingKey(this);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Left and right are consumed here and return true even at the ends, so SeekBar's own key
        // stepping does not run for them; up, down, center and every other key fall through to
        // super.onKeyDown.
        boolean rtn = true;

        switch (keyCode) {
        case KeyEvent.KEYCODE_DPAD_UP:
            if (DEBUG) Log.d(TAG, "@@@@@@@@@@ UP @@@@@@@@@@");
            break;
        case KeyEvent.KEYCODE_DPAD_DOWN:
            if (DEBUG) Log.d(TAG, "@@@@@@@@@@ DOWN @@@@@@@@@@");
            break;
        case KeyEvent.KEYCODE_DPAD_LEFT:
        	if (DEBUG) Log.d(TAG, "@@@@@@@@@@ LEFT @@@@@@@@@@");
        	 if(true){
        		 
                // The thumb variant is chosen for the value after the step, so arriving at 0 shows
                // the min variant at once.
                int iCurrValue = super.getProgress()-1; 
                if (iCurrValue == 0) {
    				if(mTheme == 2){
    					mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_min_focus_dark);
    				}else{
    					mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_min_focus_light);
    				}
                } else if (iCurrValue == getMax()) {
                	if(mTheme == 2){
                		mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_max_focus_dark);
                	}else{
                    	mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_max_focus_light);
                	}
                } else {
                	if(mTheme == 2){
                		mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_focus_dark);
                	}else{
                    	mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_focus_light);
                	}
                }
                            	 
            	// Steps only while raw progress is above 0. getProgress() - 1 is in user units and
            	// setProgress shifts it back: in shifted mode with mNegativeValue -10 and raw 5,
            	// -5 becomes -6, which is raw 4.
            	if (super.getProgress() > 0) {
	                // Setting the drag flag lets drawPopup show the value box while the keys are
	                // in use; it is cleared when focus is lost.
	                mIsDragging = true;
	
	                setProgress(getProgress() - 1);
	                setPressed(true);
	                mSlidePosX = Value2Position(super.getProgress());
	                invalidate();
	
	                // Both listeners get the new user-unit value, the key listener first and the
	                // general listener after it.
	                if(mOnSlideKeyListener != null) {
	                	mOnSlideKeyListener.onProgressChangedKey(this, getProgress(), true);
	                }
	                if (mOnSkySlideListener != null) {
	                    mOnSkySlideListener.onProgressChanged(this, getProgress(), true);
	                }
	
	                rtn = true;
                }
            }
            return rtn;
        case KeyEvent.KEYCODE_DPAD_RIGHT:
            if (DEBUG) Log.d(TAG, "@@@@@@@@@@ RIGHT @@@@@@@@@@");

            if(true){
            
            // As for left, the variant is chosen for the stepped value, so arriving at getMax()
            // shows the max thumb.
            int  iCurrValue = super.getProgress()+1; 
                  
            if (iCurrValue == 0) {
       			
   				if(mTheme == 2){
   					mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_min_focus_dark);
   				}else{
   					mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_min_focus_light);
   				}
               } else if ( iCurrValue == getMax()) {
               	if(mTheme == 2){
               		mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_max_focus_dark);
               	}else{
                   	mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_max_focus_light);
               	}
               } else {
               	if(mTheme == 2){
               		mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_focus_dark);
               	}else{
                   	mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_focus_light);
               	}
               }
            	
            // Steps only below max. In plain mode with max 20, raw 19 becomes 20, and the next
            // press changes nothing but still returns true.
            if (super.getProgress() < getMax()) {
                mIsDragging = true;

                setProgress(getProgress() + 1);
                setPressed(true);
                mSlidePosX = Value2Position(super.getProgress());
                invalidate();

                if(mOnSlideKeyListener != null) {
                	mOnSlideKeyListener.onProgressChangedKey(this, getProgress(), true);
                }
                if (mOnSkySlideListener != null) {
                    mOnSkySlideListener.onProgressChanged(this, getProgress(), true);
                }

                rtn = true;
            }
       }
       return rtn;
        case KeyEvent.KEYCODE_DPAD_CENTER:
            if (DEBUG) Log.d(TAG, "@@@@@@@@@@ CENTER @@@@@@@@@@");
            break;
        default:
            break;
        }
        rtn = super.onKeyDown(keyCode, event);
        return rtn;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int)event.getX();
        int y = (int)event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (DEBUG) Log.d(TAG, "========== ACTION_DOWN ==========");
                // A press counts only when the view is enabled and inside mSlideRect, which must
                // already exist; initLayout and the title, popup and level setters build it.
                if ((isEnabled() == true) && (mSlideRect.contains(x, y) == true)) {
                    // The offset is measured from the bar's start, so a press at x equal to
                    // X_OUTPROG gives offset 0.
                    mSlidePosX = x - getBarPosX();
                    invalidate();
                    mIsDragging = true;

                    super.setPressed(true);
                    // Start callbacks fire for every accepted press, before the value comparison
                    // below.
                    if (mOnSkySlideListener !=null) {
                        mOnSkySlideListener.onStartTrackingTouch(this);
                    }

                    if (mOnSlideTouchListener != null) {
                    	mOnSlideTouchListener.onStartTrackingTouch(this);
                    }

                    int iCurrValue0 = Position2Value(mSlidePosX);
                    if( DEBUG)Log.d(TAG, "mPrevValue = ["+mPrevValue+"]");
                    if( DEBUG)Log.d(TAG, "iCurrValue0 = ["+iCurrValue0+"]");

                    // A press on the current value consumes the event with no progress callback
                    // and no thumb image change.
                    if(mPrevValue == iCurrValue0)
                        return true;

                    mPrevValue = iCurrValue0;

                    // setProgress also rewrites mPrevValue and, once layout has run, snaps
                    // mSlidePosX to the step, so the thumb jumps to the nearest step on press.
                    setProgress(Position2Value(mSlidePosX));
                    if (mOnSkySlideListener !=null) {

                		// The focus thumb is assigned only inside each listener check, so with
                		// neither listener set the thumb image stays as it was on a press.
                		if (mTheme == 2) {
                			mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_focus_dark);
                		}else {
                			mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_focus_light);
                		}

                		mOnSkySlideListener.onProgressChanged(this, getProgress(), true);
                    }

                    if (mOnSlideTouchListener != null) {

                    	if (mTheme == 2) {
                    		mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_focus_dark);
                    	}else {
                    		mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_focus_light);
                    	}

                    	mOnSlideTouchListener.onProgressChangedTouch(this, getProgress(), true);
                    }
                    return true;
                }
            }
            break;

            case MotionEvent.ACTION_MOVE: {
                if (DEBUG) Log.d(TAG, "========== ACTION_MOVE ==========");
                if (DEBUG) Log.d(TAG, "========== ACTION_MOVE isFocused ==========");

                // Moves are handled whenever the view is enabled; this case checks neither
                // mSlideRect nor mIsDragging.
                if (isEnabled() == true) {

                    // The thumb follows the finger pixel by pixel, and drawBarFg clamps it to the
                    // bar.
                    mSlidePosX = x - getBarPosX();
                    if (DEBUG) Log.d(TAG, "========== ACTION_MOVE mSlidePosX=" + mSlidePosX + " ==========");
                    invalidate();

                    // Progress is rounded to a step without snapping mSlidePosX.
                    setProgressWithNoDraw(Position2Value(mSlidePosX));

                    // Stops a scrolling parent from taking over the gesture while the finger moves
                    // along the bar.
                    if (getParent() != null) {
                    	getParent().requestDisallowInterceptTouchEvent(true);
                    }

                    int iNowProgressValue = getProgress();
                    if( DEBUG)Log.d(TAG, "mPrevValue = ["+mPrevValue+"]");
                    if( DEBUG)Log.d(TAG, "iNowProgressValue = ["+iNowProgressValue+"]");
                    
                    // Callbacks and the pressed thumb image happen only when the rounded value
                    // changes; mPrevValue is updated here because setProgressWithNoDraw leaves it
                    // alone.
                    if(mPrevValue == iNowProgressValue)
                        return true;
                    mPrevValue =  iNowProgressValue;
                    if (mOnSkySlideListener !=null) {
                		
                    	if (mTheme == 2) {
                    		mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_pressed_dark);
                    	}else {
                    		mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_pressed_light);
                    	}

                		mOnSkySlideListener.onProgressChanged(this, iNowProgressValue, true);


                    }

                    if (mOnSlideTouchListener != null ) {

                    	if ( mTheme == 2) {
                    		mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_pressed_dark);
                    	}else {
                    		mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_pressed_light);
                    	}

                    	mOnSlideTouchListener.onProgressChangedTouch(this, iNowProgressValue, true);
                    }
                    return true;
                }
                if (DEBUG) Log.d(TAG, "========== ACTION_MOVE not is Enabled ==========");
            }
            break;

            case MotionEvent.ACTION_UP: {
                if (DEBUG) Log.d(TAG, "========== ACTION_UP ==========");

                // On release the thumb image is swapped to the min, max or normal variant by raw
                // progress, but only inside the listener checks. The snap, the end of dragging and
                // the pressed reset below happen whether or not listeners are set.
                if (isEnabled() == true) {
                	if (mOnSkySlideListener !=null) {
                		
                    	if (mTheme == 2) {
                    		mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_normal_dark);
                    	}else {
                    		mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_normal_light);
                    	}
		               
                    	int iCurrValue = super.getProgress(); 
		              
			            if (DEBUG) Log.d(TAG, "mOnSkySlideListener: "+iCurrValue);
			               
			            if (iCurrValue == 0) {
			    				if(mTheme == 2){
			    					mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_min_normal_dark);
								}else{
									mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_min_normal_light);
								}
			            } else if (iCurrValue == getMax()) {
			       				if(mTheme == 2){
			       					mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_max_normal_dark);
			       				}else{
			           				mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_max_normal_light);
			       				}
							}else {
								if(mTheme == 2){
									mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_normal_dark);
								}else{
									mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_normal_light);
								}
							}
			            
                		mOnSkySlideListener.onStopTrackingTouch(this);
                	}
                	if (mOnSlideTouchListener != null) {
                		
                    	if (mTheme == 2) {
                    		mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_normal_dark);
                    	}else {
                    		mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_normal_light);
                    	}
	               
                    	int iCurrValue = super.getProgress(); 
		              
			            if(DEBUG) Log.d(TAG, "mOnSkySlideListener: "+iCurrValue);
			               
		
			            if (iCurrValue == 0) {
			   				if(mTheme == 2){
			   					mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_min_normal_dark);
			   				}else{
			   					mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_min_normal_light);
			   				}
			            } else if (iCurrValue == getMax()) {
			   				if(mTheme == 2){
			   					mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_max_normal_dark);
			   				}else{
			   					mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_max_normal_light);
			   				}
			            }else{
			               	if(mTheme == 2){
			               		mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_normal_dark);
			                }else{
			                   	mHandle = RR.getDrawable(R.drawable.pt_seek_thumb_normal_light);
			               	}
			   			}
			            
                		mOnSlideTouchListener.onStopTrackingTouch(this);
                	}

                    // Snaps the finger position to the exact step: offset 95 with interval 23
                    // gives value 4 and position 92.
                    mSlidePosX = Value2Position(super.getProgress());
                    invalidate();
                    mIsDragging = false;
                    super.setPressed(false);
                    return true;
                }
            }
            break;

            // Cancel clears the drag and pressed state and redraws, without snapping mSlidePosX or
            // calling any stop listener.
            case MotionEvent.ACTION_CANCEL: {
                invalidate();
                mIsDragging = false;
                super.setPressed(false);
                return true;
            }

            default:
                return super.onTouchEvent(event);
        }

        // Down events outside the touch rect, and events while disabled, are not consumed.
        return false;

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (DEBUG) Log.d(TAG, "<<CLASS INFO>> onLayout(boolean changed, int left, int top, int right," +
                "int bottom)");
        if (DEBUG) Log.d(TAG, "<<CLASS INFO>> + changed = [" + changed + "]");
        if (DEBUG) Log.d(TAG, "<<CLASS INFO>> + left = [" + left + "]");
        if (DEBUG) Log.d(TAG, "<<CLASS INFO>> + top = [" + top + "]");
        if (DEBUG) Log.d(TAG, "<<CLASS INFO>> + right = [" + right + "]");
        if (DEBUG) Log.d(TAG, "<<CLASS INFO>> + bottom = [" + bottom + "]");
        // Geometry depends only on size, so it is recomputed only when the bounds have changed.
        if (changed) {
            initLayout();
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Derives the bar geometry from the laid-out size and the current max, then places the thumb
     * for the current raw progress and rebuilds the touch rectangle.
     */
    private void initLayout() {
        int iMax = getMax();

        mWidth = getWidth();
        mHeight = getHeight();

        if (DEBUG) Log.d(TAG, "mWidth = [" + mWidth + "]");
        if (DEBUG) Log.d(TAG, "mHeight = [" + mHeight + "]");

        if (mWidth > X_OUTPROG * 2 + W_OUTPROG_MAX) {
            mSlideWidth = W_OUTPROG_MAX;
        } else if (mWidth < X_OUTPROG * 2 + W_OUTPROG_MIN) {
            mSlideWidth = W_OUTPROG_MIN;
        } else {
            mSlideWidth = mWidth - X_OUTPROG * 2;
        }

        // Both widths end up as the view width minus X_OUTPROG on each side. Example: width 500
        // and X_OUTPROG 20 give 460.
        mBarWidth = mWidth - X_OUTPROG * 2;
        mSlideWidth = mWidth - X_OUTPROG * 2;
        mBarHeight = H_IMG_OUTPROG;

        if (DEBUG) Log.d(TAG, "mSlideWidth = [" + mSlideWidth + "]");
        if (DEBUG) Log.d(TAG, "mBarHeight = [" + mBarHeight + "]");
        if (DEBUG) Log.d(TAG, "iMax = [" + iMax + "]");
        // Float division keeps fractional steps: 460 / 20 gives 23.0 and 460 / 7 about 65.71, and
        // positions are truncated only in Value2Position.
        mDividerInterval = (float)mSlideWidth / iMax;
        if (DEBUG) Log.d(TAG, "mDividerInterval = [" + mDividerInterval + "]");

        mSlidePosX = Value2Position(super.getProgress());
        updateTouchArea();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (DEBUG) Log.d(TAG, "<<CLASS INFO>> onMeasure(int widthMeasureSpec, int heightMeasureSpec)");
        if (DEBUG) Log.d(TAG, "<<CLASS INFO>> + widthMeasureSpec = [" + widthMeasureSpec + "]");
        if (DEBUG) Log.d(TAG, "<<CLASS INFO>> + heightMeasureSpec = [" + heightMeasureSpec + "]");
        // The base SeekBar measurement is not used; width and height come straight from
        // measureWidth and measureHeight.
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The call order is the paint order: text first, then track, dividers, fill and thumb,
        // with the popup last so it covers the thumb.
        drawTitle(canvas);
        drawLevel(canvas);
        drawLevelBound(canvas);
        drawBarBg(canvas);
        drawBarDivider(canvas);
        drawBarFg(canvas);
        drawPopup(canvas);
    }

    private void drawTitle(Canvas canvas) {
        if (mIsTitle) {
            if (isEnabled()) {
                mTitlePaint.setColor(C_TITLE);
            } else {
                mTitlePaint.setColor(C_TITLE_D);
            }
             if (DEBUG) Log.d(TAG, "drawTitle");
             
            // The y given to drawText is the baseline, so adding S_TITLE puts text of that size
            // below Y_TITLE.
            canvas.drawText(mTitleText.toString(), X_TITLE, Y_TITLE + S_TITLE, mTitlePaint);
        }
    }

    private void drawLevel(Canvas canvas) {
        if (mIsLevel) {
            if (isEnabled()) {
                mLevelStrPaint.setColor(C_LV_TEXT);
                mLevelNumPaint.setColor(C_LV_NUM);
            } else {
                mLevelStrPaint.setColor(C_LV_TEXT_D);
                mLevelNumPaint.setColor(C_LV_NUM_D);
            }

            if (DEBUG) Log.d(TAG, "drawLevel");


            // The number is right-aligned at mWidth - X_TITLE, and 'Lv.' is right-aligned just
            // left of it, moved back by the number's measured width plus W_LV_MARGIN per digit.
            if(getLvStrType() == LEVEL_TYPE_LV){
            	int numX = mWidth - X_TITLE;
                String levelNum = Integer.toString(getProgress());
                canvas.drawText(levelNum, numX, Y_TITLE + S_TITLE, mLevelNumPaint);
                String levelText = "Lv.";
                float numWidth = mLevelStrPaint.measureText(levelNum);
                float strX = numX - numWidth - (W_LV_MARGIN * levelNum.length());
                canvas.drawText(levelText, strX, Y_TITLE + S_TITLE, mLevelStrPaint);
            }else if(getLvStrType() == LEVEL_TYPE_DB){
            	int lvX = mWidth - X_TITLE;
            	String levelText = "db";
            	canvas.drawText(levelText, lvX, Y_TITLE + S_TITLE, mLevelStrPaint);
            	float lvTextWidth_f = mLevelStrPaint.measureText(levelText);
            	float strX = lvX - lvTextWidth_f - W_LV_MARGIN;
            	// Same offset as the popup, so the top-right label and the popup agree.
            	String levelNum = Integer.toString(getProgress() - (getPositiveNegativeMode() ? 0 : 12));
            	canvas.drawText(levelNum, strX, Y_TITLE + S_TITLE, mLevelNumPaint);
            }
        }
    }
    
    private void drawLevelBound(Canvas canvas){
    	if(mIsLevelBounds){
    		if (isEnabled()) {
    			mLevelBoundsStrPaintLeft.setColor(C_LV_NUM);
    			mLevelBoundsStrPaintRight.setColor(C_LV_NUM);
            } else {
            	mLevelBoundsStrPaintLeft.setColor(C_LV_NUM_D);
            	mLevelBoundsStrPaintRight.setColor(C_LV_NUM_D);
            }
    		
    		if(DEBUG) Log.d(TAG, "drawLevelBound");
    		
    		// The labels sit under the bar: the left one at X_INPROG, '0db' centered on the bar by
    		// subtracting half its measured width, and the right one right-aligned at the bar's
    		// end minus W_PROG_MARGIN. Example: a bar from 20 to 480 and a 30 px '0db' put it at
    		// 235.
    		if(getLvStrType() == LEVEL_TYPE_DB){
    			String levelNumLeft = Integer.toString(mNegativeValue);
    			String levelNumRight = Integer.toString(mPositivieValue);
    			String levelTextLeft = levelNumLeft + "db";
    			String levelTextRight = levelNumRight + "db";
    			String levelTextCenter = "0db";
    			float lvTextCenterWidth = mLevelBoundsStrPaintLeft.measureText(levelTextCenter);
    			canvas.drawText(levelTextLeft, X_INPROG, getBarPosY() + 35 + H_IMG_HANDLE + H_PROG_MARGIN*2, mLevelBoundsStrPaintLeft);
    			canvas.drawText(levelTextCenter, X_OUTPROG + mBarWidth/2 - lvTextCenterWidth/2.0f, getBarPosY() + 35 + H_IMG_HANDLE + H_PROG_MARGIN*2, mLevelBoundsStrPaintLeft);
    			canvas.drawText(levelTextRight, X_OUTPROG + mBarWidth - W_PROG_MARGIN, getBarPosY() + 35 + H_IMG_HANDLE + H_PROG_MARGIN*2, mLevelBoundsStrPaintRight);
    		}
    	}
    }

    private void drawBarBg(Canvas canvas) {
        // The track spans the whole bar and is drawn in both the enabled and disabled states.
        mBg.setBounds(X_OUTPROG, getBarPosY(), X_OUTPROG + mBarWidth, getBarPosY() + mBarHeight);
        mBg.draw(canvas);
    }

    private void drawBarDivider(Canvas canvas) {
        if (mIsDivider) {
            // One tick per step including both ends, so max 20 draws 21 ticks, each W_DIVIDER wide
            // and starting at its step's position.
            for (int iIdx = 0; iIdx <= getMax(); iIdx++) {
                mDivider.setBounds(getBarPosX() + Value2Position(iIdx), getBarPosY(), getBarPosX() + W_DIVIDER + Value2Position(iIdx), 
                	getBarPosY() + mBarHeight);
                mDivider.draw(canvas);
            }
        }
    }

    private void drawBarFg(Canvas canvas) {
        int sx = X_OUTPROG;
        int x  = getBarPosX();
        int y  = getBarPosY() + H_PROG_MARGIN;
        int dx_max = mBarWidth - W_PROG_MARGIN * 2;
        int dy = mBarHeight - H_PROG_MARGIN * 2;

        // The stored offset itself is clamped, so a move past the bar leaves mSlidePosX pinned at
        // the end for later draws too.
        if (mSlidePosX < 0) {
            mSlidePosX = 0;
        }
        if (mSlidePosX > mSlideWidth) {
            mSlidePosX = mSlideWidth;
        }
        // The fill drawable is sized to the whole bar and clipped to end at the thumb, so it looks
        // cut off rather than squeezed; save and restore keep the clip from affecting the thumb.
        canvas.save();
        canvas.clipRect(W_PROG_MARGIN + sx, y, mSlidePosX + x, y + dy);
        if (isEnabled()) {
            mFg.setBounds(W_PROG_MARGIN + sx, y, sx + dx_max, y + dy);
            mFg.draw(canvas);
        } else {
            mFg_d.setBounds(W_PROG_MARGIN + sx, y, sx + dx_max, y + dy);
            mFg_d.draw(canvas);
        }
        canvas.restore();

        // The thumb is centered on the offset horizontally and on the bar vertically.
        int handleX = (mSlidePosX + x) - W_IMG_HANDLE / 2;
        int handleY = y -H_PROG_MARGIN + mBarHeight / 2 - H_IMG_HANDLE / 2;

        if (isEnabled()) {
            mHandle.setBounds(handleX, handleY, W_IMG_HANDLE + handleX, H_IMG_HANDLE + handleY);
            mHandle.draw(canvas);
        } else {
            mHandle_d.setBounds(handleX, handleY, W_IMG_HANDLE + handleX, H_IMG_HANDLE + handleY);
            mHandle_d.draw(canvas);
        }
    }

    private void drawPopup(Canvas canvas) {
        if (mIsDragging && mIsPopupBox) {
            // The box is centered over the thumb horizontally and placed at the fixed Y_POPUP_BOX.
            int popupX = getBarPosX() + mSlidePosX - W_IMG_POPUP_BOX / 2;
            int popupY = Y_POPUP_BOX;
            mPopupBox.setBounds(popupX, popupY, W_IMG_POPUP_BOX + popupX, H_IMG_POPUP_BOX + popupY);
            mPopupBox.draw(canvas);

            int textX = popupX + W_IMG_POPUP_BOX / 2;
            int textY=0;

            if(getLvStrType() ==  LEVEL_TYPE_LV){
            	String level = Integer.toString(getProgress());
            	int iTextLen = level.length();
            	// Three or more characters shrink the text. With S_POPUP_BOX 30, length 3 gives 30
            	// - 10 x 1 = 20 and length 4 gives 30 - (10 - 2) x 2 = 14; the baseline then
            	// centers the smaller text within the normal text height.
            	if (iTextLen >= 3) {
            		int iTextSize = S_POPUP_BOX - ((S_POPUP_BOX / 3) - (iTextLen - 3) * (S_POPUP_BOX / 15)) * (iTextLen - 2);
            		if (DEBUG) Log.d(TAG, "iTextSize = [" + iTextSize + "]");
            		mPopupBoxPaint.setTextSize(iTextSize);
            		textY = Y_POPUP_BOX_TEXT + popupY + S_POPUP_BOX / 2 + iTextSize / 2;
            	} else {
            		mPopupBoxPaint.setTextSize(S_POPUP_BOX);
            		textY = Y_POPUP_BOX_TEXT + popupY + S_POPUP_BOX;
            	}

            	canvas.drawText(level, textX, textY, mPopupBoxPaint);

            }else if(getLvStrType() == LEVEL_TYPE_DB){
            	// In the dB type, the shown value is progress minus 12, so progress 0 reads -12
            	// and progress 12 reads 0. In positive/negative mode the progress is already centred.
            	String level = Integer.toString(getProgress() - (getPositiveNegativeMode() ? 0 : 12));
            	int iTextLen = level.length();
            	// The same shrink rule as the level type, so a value such as -12 has three
            	// characters and is drawn smaller.
            	if (iTextLen >= 3) {
            		int iTextSize = S_POPUP_BOX - ((S_POPUP_BOX / 3) - (iTextLen - 3) * (S_POPUP_BOX / 15)) * (iTextLen - 2);
            		if (DEBUG) Log.d(TAG, "iTextSize = [" + iTextSize + "]");
            		mPopupBoxPaint.setTextSize(iTextSize);
            		textY = Y_POPUP_BOX_TEXT + popupY + S_POPUP_BOX / 2 + iTextSize / 2;
            	} else {
            		mPopupBoxPaint.setTextSize(S_POPUP_BOX);
            		textY = Y_POPUP_BOX_TEXT + popupY + S_POPUP_BOX;
            	}

            	canvas.drawText(level, textX, textY, mPopupBoxPaint);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Losing window focus ends any drag, snaps the thumb to its step and clears the pressed
        // state; gaining it changes nothing here.
        if (hasFocus == false) {
            mSlidePosX = Value2Position(super.getProgress());
            invalidate();
            mIsDragging = false;
            super.setPressed(false);
        }
    }


    private void resetLayout() {
    	// Density in dots per inch. The locally computed sizes below scale by densityDpi / 240, so
    	// 480 dpi doubles them and 240 leaves them as written.
    	int  iScnDensityDpi = mContext.getResources().getDisplayMetrics().densityDpi;
    	
    	H_SLIDE_MAX = RR.getDimension(R.dimen.slide_h_slide_max);
    	H_SLIDE_MID = RR.getDimension(R.dimen.slide_h_slide_mid);
    	H_SLIDE_MIN = RR.getDimension(R.dimen.slide_h_slide_min);
        
    	X_TITLE = RR.getDimension(R.dimen.slide_x_title);
    	
    	Y_TITLE = RR.getDimension(R.dimen.slide_y_title);
    	
    	// The factor 0.0f makes this 0 at any density, so the per-digit spacing in drawLevel adds
    	// nothing.
    	W_LV_MARGIN = (int)(iScnDensityDpi / (float)default_dpi * 0.0f);
        
    	X_OUTPROG = RR.getDimension(R.dimen.slide_x_outprog);
    	Y_OUTPROG = RR.getDimension(R.dimen.slide_y_outprog);
    	
    	W_OUTPROG_MAX = RR.getDimension(R.dimen.slide_w_outprog_max);
    	W_OUTPROG_MIN = RR.getDimension(R.dimen.slide_w_outprog_min);
        
    	// Both margins come out 0 at any density, so X_INPROG equals X_OUTPROG, Y_INPROG equals
    	// Y_OUTPROG, and the fill covers the full bar height and width.
    	W_PROG_MARGIN = (int)(iScnDensityDpi / (float)default_dpi * 0.0f);
    	H_PROG_MARGIN = (int)(iScnDensityDpi / (float)default_dpi * 0.0f);
        
    	X_INPROG = X_OUTPROG + W_PROG_MARGIN;
    	Y_INPROG = Y_OUTPROG + H_PROG_MARGIN;
        
        // 30 px at 480 dpi. Together with half the popup width it becomes the left and right
        // padding set in init.
        X_POPUP_BOX = (int)(15.0f * (iScnDensityDpi / (float)default_dpi));

    	// 4 px at 480 dpi, measured from the top of the view.
    	Y_POPUP_BOX = (int)(iScnDensityDpi / (float)default_dpi * 2.0f);

        Y_POPUP_BOX_TEXT = RR.getDimension(R.dimen.slide_y_popup_box_text);
        
        POPUP_BOX_TEXT_SIZE = RR.getDimension(R.dimen.slide_popup_box_text);
                
        // The divider tick width, 2 px at 240 dpi and 4 px at 480.
        W_DIVIDER = (int)(iScnDensityDpi / (float)default_dpi * 2.0f);
        
        S_TITLE = RR.getDimension(R.dimen.slide_title);
        S_LV_TEXT = RR.getDimension(R.dimen.slide_lv_text);
        S_LV_NUM =  RR.getDimension(R.dimen.slide_lv_num);
        // The popup text size is the only one multiplied by the density factor after being read;
        // the title and level sizes are used as read.
        S_POPUP_BOX = (int)(POPUP_BOX_TEXT_SIZE * (iScnDensityDpi / (float)default_dpi)); 
       
    	H_IMG_OUTPROG = RR.getDimension(R.dimen.slide_h_img_outprog);
        
    	W_IMG_HANDLE_OUTPROG = RR.getDimension(R.dimen.slide_w_img_handle_outprog);
        
    	W_IMG_HANDLE = RR.getDimension(R.dimen.slide_w_img_handle);
    	H_IMG_HANDLE = RR.getDimension(R.dimen.slide_h_img_handle);
        
    	W_IMG_POPUP_BOX = RR.getDimension(R.dimen.slide_w_img_popup_box);
    	H_IMG_POPUP_BOX = RR.getDimension(R.dimen.slide_h_img_popup_box);
    }
}
