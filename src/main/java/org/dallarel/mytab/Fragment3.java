/*
 * Shows a month calendar as a 6×7 grid and marks the days that have temperature, auto and passive
 * (chgw) records fetched over HTTP. Each fetch runs in an AsyncTask. Its onPostExecute parses the
 * JSON into an array of date strings, filters that array down to day numbers of the month the
 * adapter shows, and then starts the next fetch, so caltemp, calauto and calchgw load in that
 * order. MonthAdapter lays out the cells and keeps the shared mCalendar on the first day of the
 * shown month. Each Newgridlayout cell reads the fragment's day arrays to pick its three marker
 * images. The previous and next buttons move mCalendar and recalculate before fetching, and
 * monthStep tells each finished fetch whether to attach the adapter or rebuild the cells.
 */
package org.dallarel.mytab;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment3 extends Fragment  {

    //------------------object
    ToggleButton toggle;
    Button button;

    //-----calendar------//
    TextView monthText;
    GridView monthView;
    MonthAdapter monthViewAdapter;
    /**
     * Tells onPostExecute how to refresh the grid: 0 attaches the adapter, while -1 and 1 rebuild
     * the cells after a move back or forward.
     */
    int monthStep=0;

    int curYear;
    int curMonth;
    /**
     * Created by MonthAdapter.init() and shared with it. The month buttons move it and
     * recalculate() reads it, so the adapter must exist before any click.
     */
    Calendar mCalendar;

    //------calendar
    private static final String TAG_RESTEMP="restemp";
    /**
     * The TAG_RES keys name the outer array of each response, and the TAG_*TIME keys name the date
     * field inside each element. This class reads only restemp, resauto and reschgw and their time
     * keys.
     */
    private static final String TAG_TEMP="temp";
    private static final String TAG_TEMPTIME="temptime";
    private static final String TAG_RESLED="resled"; //해당년 월 led
    private static final String TAG_RESWATER="reswater"; //해당년월 chgw
    private static final String TAG_RESAUTO="resauto"; //해당년월 auto
    private static final String TAG_AUTOTIME="autotime";
    private static final String TAG_LED="led";
    private static final String TAG_CHGWTIME="chgwtime";
    private static final String TAG_WATER="chgw";
    private static final String TAG_RESCHGW="reschgw";
    private static final String TAG_LEVEL="level";
    /**
     * Date strings copied from each response, packed from index 0 with no gaps. Slots past the
     * latest response's length keep earlier values or stay null.
     */
    String[] temparr = new String[2000];//캘린더 온도
    String[] autoarr = new String[2000];//캘린더 오토
    String[] chgwarr = new String[2000];//캘린더 패시브
    double doubletemp=0.0;    //온도
    String temp;
    String time;//시간
    int intwater;
    int intlevel;
    int intled;
    String water;//물
    String level;
    String led;
    String myJSON;
    /**
     * Reused by all three show methods, so it holds only the most recently parsed array.
     */
    JSONArray records = null;
    ArrayList<HashMap<String, String>> recordList;
    //calendar
    int[] AbnormalDay=new int[2000];      //온도이상 검은 박스
    /**
     * These lists, with AbnormalDay above, hold day-of-month numbers of the shown month packed
     * from index 0. The first 0 ends each list, which works because real days start at 1.
     */
    int[] Auto=new int[2000];                 //오토    초록, 줄무늬
    int[] passive=new int[2000];             //수동 빨강


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootview =  inflater.inflate(R.layout.fragment3, container, false);



        //--------------캘린더
            // A recreated view (the tab shown again) starts on this month and needs its adapter set.
            monthStep=0;
            // The fetch is asynchronous, and onPostExecute runs on the UI thread only after this
            // method returns. By then monthView and monthViewAdapter, assigned just below, already
            // exist.
            getCalData("http://sensor-calendar.example/caltemp.php");//캘린더에 데이터 불러오기
            monthView = rootview.findViewById(R.id.monthView);
            // Creating the adapter also creates mCalendar and sets it to the first day of the
            // current month, so the click handlers below depend on this line having run.
            monthViewAdapter = new MonthAdapter(getActivity());
            monthText = rootview.findViewById(R.id.monthText);//-----12월 text
            Button monthPrevious = rootview.findViewById(R.id.monthPrevious);
            monthPrevious.setOnClickListener(new View.OnClickListener() {
                //클릭하면 이전month
                public void onClick(View view) {
                    // Order matters here. monthStep tells the later onPostExecute to rebuild the
                    // cells, and mCalendar must move and recalculate() must run before the fetch
                    // so that the filter methods read the new year and month from the adapter.
                    monthStep =-1;
                    mCalendar.add(Calendar.MONTH,-1);//1월 빼서 지난달로
                    monthViewAdapter.recalculate();//week, month day 계산
                    getCalData("http://sensor-calendar.example/caltemp.php");
                }
            });
            Button monthNext = rootview.findViewById(R.id.monthNext);
            monthNext.setOnClickListener(new View.OnClickListener(){
                //클릭하면 다음month
                public void onClick(View view){
                    // Same sequence one month forward; Calendar.add rolls December over into
                    // January of the next year.
                    monthStep = 1;
                    mCalendar.add( Calendar.MONTH, 1);
                    monthViewAdapter.recalculate();//week day 계산
                    getCalData("http://sensor-calendar.example/caltemp.php");
                }
            });
        return rootview;
    }

    /**
     * getCurMonth is zero-based, so month index 11 is shown as 12월.
     */
    private void setMonthText() { //년 월 표시 --12월

        curYear = monthViewAdapter.getCurYear();
        curMonth = monthViewAdapter.getCurMonth();
        monthText.setText(curYear + "년 " + (curMonth + 1) + "월");
    }

    /**
     * Copies each element's TAG_TEMPTIME string from the restemp array into temparr at the same
     * index. On input that is not JSON, such as the empty string from a failed fetch, the
     * JSONException is caught and temparr keeps what it held before.
     */
    protected void showCalTemp() { //온도 이상 날짜 가져오는곳
        try {
            JSONObject jsonObj = new JSONObject(myJSON);
            records = jsonObj.getJSONArray(TAG_RESTEMP);

            for (int i = 0; i < records.length(); i++) {
                JSONObject c = records.getJSONObject(i);

                time = c.getString(TAG_TEMPTIME);
                temparr[i] =  c.getString(TAG_TEMPTIME);//년월일
                Log.v("temp","ararrarr:"+temparr[i]);
            }
            Log.v("temp", "showtempTry:" + doubletemp);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.v("temp", "showtempCatch:" + doubletemp);
        }
    }

    /**
     * Same copy as showCalTemp, from the resauto array into autoarr using the autotime key.
     */
    protected void showAuto() {
        try {
            JSONObject jsonObj = new JSONObject(myJSON);
            records = jsonObj.getJSONArray(TAG_RESAUTO);

            for (int i = 0; i < records.length(); i++) {
                JSONObject c = records.getJSONObject(i);

                time = c.getString(TAG_AUTOTIME);
                autoarr[i] =  c.getString(TAG_AUTOTIME);//년월일
                Log.v("temp","frag3  autoarr  :"+autoarr[i]);


            }
            Log.v("temp", "frag3showtempTry:" + doubletemp);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.v("temp", "frag3showtempCatch:" + doubletemp);
        }
    }
    /**
     * Same copy again, from the reschgw array into chgwarr using the chgwtime key.
     */
    protected void showChgw() {
        try {
            JSONObject jsonObj = new JSONObject(myJSON);
            records = jsonObj.getJSONArray(TAG_RESCHGW);

            for (int i = 0; i < records.length(); i++) {
                JSONObject c = records.getJSONObject(i);

                time = c.getString(TAG_CHGWTIME);
                chgwarr[i] =  c.getString(TAG_CHGWTIME);//년월일
                Log.v("temp","frag3  chgwarr  :"+chgwarr[i]);


            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.v("temp", "frag3showtempCatch:" + doubletemp);
        }
    }
    /**
     * Starts one background GET of url. When the result arrives, comparing url with the three
     * endpoints decides which parse and filter step runs and which fetch comes next.
     */
    public void getCalData(String url) {//캘린더 데이터 가져오는곳
        class GetCalDataJSON extends AsyncTask<String, Void, String> {
            @Override
            protected String doInBackground(String... params) {
                String uri = params[0];
                Log.v("temp", "frag3getdataJoin:" + doubletemp);
                BufferedReader bufferedReader = null;
                try {
                    URL url = new URL(uri);
                    HttpURLConnection con = (HttpURLConnection) url.openConnection();
                    StringBuilder sb = new StringBuilder();

                    bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()));


                    String json;
                    while ((json = bufferedReader.readLine()) != null) {
                        // readLine strips line ends, so each line gets a newline back; the trim
                        // below removes the last one.
                        sb.append(json + "\n");
                    }
                    bufferedReader.close();
                    Log.v("temp", "frag3getdataTry:" + doubletemp);
                    return sb.toString().trim();//결과를 string 화한것
                } catch (Exception e) {
                    Log.v("temp", "fraggetdataCatch:" + doubletemp);
                    // Any network or read failure gives an empty result, which the parsing methods
                    // reject as JSON, so the chain and the grid still go on.
                    return "";
                }
            }

            @Override
            protected void onPostExecute(String result) {
                myJSON = result;
                // url here is getCalData's String parameter captured by the local class, not the
                // URL local inside doInBackground. Only one of the three tests can match, and only
                // the first two start another fetch, so a chain ends after calchgw.
                if(url.equals("http://sensor-calendar.example/caltemp.php")){
                Log.v("temp", "frag3caltempjoin:" + doubletemp);
                showCalTemp();
                getAbnormalTemp();
                Log.v("temp", "After_day:" + AbnormalDay[0] + "," + AbnormalDay[1] + "," + AbnormalDay[2] + "," + AbnormalDay[3]);
                // Starting the next stage only after this stage's arrays are filled keeps the
                // three requests strictly one after another.
                getCalData("http://sensor-calendar.example/calauto.php");
                }if(url.equals("http://sensor-calendar.example/calauto.php")){
                    Log.v("temp", "frag3calautoJoin:");
                    showAuto();
                    getAuto();
                    Log.v("temp", "after_auto:"+Auto[0]+","+Auto[1]+","+Auto[2]+","+Auto[3]);
                    getCalData("http://sensor-calendar.example/calchgw.php");
                }if(url.equals("http://sensor-calendar.example/calchgw.php")){

                    showChgw();
                    getPassive();
                    Log.v("temp", "After_pass:" + passive[0] + "," + passive[1] + "," + passive[2] + "," + passive[3]);
                    Log.v("temp", "frag3calchgwjJoin:" + intwater);

                }
                // Runs after every stage, so one chain refreshes the grid three times, each time
                // with one more marker list updated. Until their own stage finishes, Auto and
                // passive still hold what the previous chain left.
                if(monthStep==0){  //최초실행하면
                    monthView.setAdapter(monthViewAdapter); //---캘린더 6*7만들어줌
                    setMonthText();

                }
                else if(monthStep==-1){
                    // This does not move the calendar, since the click handler already did. It
                    // only refills the 42 cells from the recalculated firstDay and lastDay and
                    // clears the selection.
                    monthViewAdapter.setPreviousMonth();
                    monthViewAdapter.notifyDataSetChanged();
                    setMonthText();
                }
                else if(monthStep==1){
                    monthViewAdapter.setNextMonth();
                    monthViewAdapter.notifyDataSetChanged();
                    setMonthText();
                }

				//------캘린더 끝
            }
        }
        // An AsyncTask instance can execute only once, so each stage creates a new one.
        GetCalDataJSON g = new GetCalDataJSON();
        g.execute(url);
    }
    /**
     * Turns temparr into day numbers of the month the adapter shows. Each entry is read as two
     * year digits, two month digits and then the day, so at least five digit characters are
     * needed; otherwise substring or parseInt throws, and nothing here catches it. AbnormalDay is
     * zeroed first and matches are packed from index 0, so its first 0 marks the end for setItem.
     */
    public void getAbnormalTemp(){
        int j=0;                          //2=yy   4=mm
        int year=0, month=0, idxY=2, idxM=4, day=0;
        int curY=0;
        int curM=0;
        Arrays.fill(AbnormalDay, 0);
        Log.v("temp", "getAbnormal_temparr:" + temparr[0] +","+ temparr[1] + ","+ temparr[2] +","+ temparr[3]+","+ temparr[4]+","+ temparr[5]);
        Log.v("temp", "before_day:" + AbnormalDay[0] + "," + AbnormalDay[1] + "," + AbnormalDay[2] + "," + AbnormalDay[3]);
        curY=monthViewAdapter.getCurYear();
        // getCurMonth is zero-based while the strings carry 1 to 12, hence the +1. With the
        // adapter on month index 2, curM is 3, and only entries whose characters 2–3 read 03 pass.
        curM=monthViewAdapter.getCurMonth()+1;
        Log.v("getAb", "curY : " + curY);
        Log.v("getAb", "curM : " + curM);
        for(int i=0;i<2000;i++){
            // showCalTemp fills from index 0 without gaps, so the first null ends the data.
            if(temparr[i]==null)
                break;
            year = Integer.parseInt(temparr[i].substring(0,idxY));
            Log.v("getAb", "year : " + year);
            month = Integer.parseInt(temparr[i].substring(idxY,idxM));
            //연도는 두 자리
            if(year == curY % 100 && month == curM){
                day = Integer.parseInt(temparr[i].substring(idxM));
                AbnormalDay[j]=day;
                j++;
            }
        }
    }
    /**
     * Same filter as getAbnormalTemp, from autoarr into Auto.
     */
    public void getAuto(){ //auto 가져오는 용
        int j=0;//autocheck
        int year=0, month=0, idxY=2, idxM=4, day=0;
        int curY=0;
        int curM=0;
        Arrays.fill(Auto, 0);
        Log.v("temp", "getAuto_autoarrr:" + autoarr[0] +","+ autoarr[1] + ","+ autoarr[2] +","+ autoarr[3]);
        Log.v("temp", "before_day:" + Auto[0] + "," + Auto[1] + "," + Auto[2] + "," + Auto[3]);
        curY=monthViewAdapter.getCurYear();
        curM=monthViewAdapter.getCurMonth()+1;
        for(int i=0;i<2000;i++){
            if(autoarr[i]==null)
                break;
            year = Integer.parseInt(autoarr[i].substring(0,idxY));
            month = Integer.parseInt(autoarr[i].substring(idxY,idxM));
            if(year == curY % 100 && curM == month){
                day = Integer.parseInt(autoarr[i].substring(idxM));
                Auto[j]=day;
                j++;
            }
        }

    }
    /**
     * Same filter as getAbnormalTemp, from chgwarr into passive.
     */
    public void getPassive(){ //passive 가져오는 용 chgw
        int j=0;
        int year=0, month=0, idxY=2, idxM=4, day=0;
        int curY=0;
        int curM=0;
        Arrays.fill(passive, 0);
        Log.v("temp", "getPass_cha:" + chgwarr[0] +","+ chgwarr[1] + ","+ chgwarr[2] +","+ chgwarr[3]);
        Log.v("temp", "before_day:" + passive[0] + "," + passive[1] + "," + passive[2] + "," + passive[3]);
        curY=monthViewAdapter.getCurYear();
        curM=monthViewAdapter.getCurMonth()+1;
        for(int i=0;i<2000;i++){
            if(chgwarr[i]==null)
                break;
            year = Integer.parseInt(chgwarr[i].substring(0,idxY));
            month = Integer.parseInt(chgwarr[i].substring(idxY,idxM));
            if(year == curY % 100 && curM == month){
                day = Integer.parseInt(chgwarr[i].substring(idxM));
                passive[j]=day;
                j++;
            }
        }

    }
    /**
     * Adapter for 42 cells: seven weekday columns starting on Sunday, by six weeks. That is enough
     * for any month, because the first day can fall at offset 6 and 6 + 31 = 37 cells.
     */
    public class MonthAdapter extends BaseAdapter{

        /**
         * -1 means no cell is selected; both month moves reset it to this.
         */
        private int selectedPosition = -1;


        private int countColumn = 7;
        private MonthItem[] items;
        Context mContext;
        int mStartDay;
        int startDay;
        int curYear;
        int curMonth;
        int lastDay;
        int firstDay;
        boolean recreateItems = false;

        public int oddColor = Color.rgb(225, 225, 225); //회색 바탕
        public int headColor = Color.rgb(12, 32, 158); //파란 바탕
        public static final String TAG = "MonthAdapter";

        public MonthAdapter(Context context, AttributeSet attrs){
            mContext = context;
            init();
        }
        public MonthAdapter(FragmentActivity context){
            mContext = context;
            init();
        }
        /**
         * Creates the fragment's shared mCalendar on the current date and lays out its month at
         * once, so the adapter can be used right after construction.
         */
        private void init(){
            items = new MonthItem[7*6];
            mCalendar = Calendar.getInstance();
            recalculate();
            resetDayNumbers();
        }

        /**
         * Moves mCalendar to day 1 of its month and derives the firstDay and lastDay that
         * resetDayNumbers needs. Call it after every calendar move and before resetDayNumbers.
         */
        public void recalculate(){
            //이달 1일의 요일 구하기
            mCalendar.set(Calendar.DAY_OF_MONTH, 1);
            int dayOfWeek = mCalendar.get(Calendar.DAY_OF_WEEK);
            firstDay = getFirstDay(dayOfWeek);

            Log.d(TAG, "firstDay : " + firstDay);

            mStartDay = mCalendar.getFirstDayOfWeek();
            curYear = mCalendar.get(Calendar.YEAR);
            curMonth = mCalendar.get(Calendar.MONTH);
            lastDay = getMonthLastDay(curYear, curMonth);
            Log.d(TAG, "curYear : " + curYear + ", curMonth : " + curMonth + ", lastDay : " + lastDay);

            // startDay and mStartDay come from the locale's first weekday and are only logged
            // here; the cell layout uses firstDay alone.
            startDay = getFirstDayOfWeek();

            Log.d(TAG, "mStartDay : " + mStartDay + ", startDay : " + startDay);
        }

        public void setPreviousMonth(){
            resetDayNumbers();

            //set selection
            selectedPosition = -1;
        }

        public void setNextMonth(){
            resetDayNumbers();

            selectedPosition = -1;
        }

        /**
         * Fills the cells from firstDay and lastDay, with 0 for cells outside the month. Example:
         * a 30-day month starting on Wednesday gives firstDay 3, so cells 0–2 get 0, cell 3 gets
         * 1, cell 32 gets 30 and cells 33–41 get 0.
         */
        public void resetDayNumbers(){//42칸 날짜 채우기
            for(int i=0; i<7*6; i++){ //여기서 7 : 요일개수  col  , 6 : 주 개수 row
                int dayNumber = (i+1) - firstDay;
                if(dayNumber < 1 || dayNumber > lastDay){
                    dayNumber = 0;
                }
                items[i] = new MonthItem(dayNumber);
            }
        }


        /**
         * Maps Calendar.DAY_OF_WEEK, Sunday 1 to Saturday 7, to the column of the first day,
         * Sunday 0 to Saturday 6; any other value yields 0.
         */
        private int getFirstDay(int dayOfWeek) {
            int result = 0;
            if(dayOfWeek == 1){
                result = 0;
            }else if(dayOfWeek==2){
                result = 1;
            }else if(dayOfWeek==3){
                result = 2;
            }else if(dayOfWeek==4){
                result = 3;
            }else if(dayOfWeek==5){
                result = 4;
            }else if(dayOfWeek==6){
                result = 5;
            }else if(dayOfWeek==7){
                result = 6;
            }
            return result;
        }

        public int getCurYear(){
            return curYear;
        }

        public int getCurMonth(){
            return curMonth;
        }

        public int getNumColumns(){
            return countColumn;
        }

        public int getCount(){
            return 7 * 6;
        }

        public Object getItem(int position){
            return items[position];
        }

        public long getItemId(int position){
            return position;
        }

        /**
         * Reuses convertView when the GridView offers one. The cast holds because this adapter
         * only creates Newgridlayout cells, and setItem repaints the text and all three images.
         */
        public View getView(int position, View convertView, ViewGroup parent){
            Log.d(TAG, "getView(" + position + ") called.");
            Newgridlayout itemView;
            if(convertView == null){
                itemView = new Newgridlayout(mContext);
            }else{
                itemView = (Newgridlayout) convertView;
            }

            // Each cell is the full column width and 250 pixels high.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    250);

            int rowIndex = position / countColumn;
            int columnIndex = position % countColumn;
            Log.d(TAG, "Index : " + rowIndex + ", " + columnIndex);

            itemView.setItem(items[position]);

            itemView.setLayoutParams(params);

            itemView.setPadding(2, 2, 2, 2);

            // Column 0 is Sunday in this grid, so Sunday numbers are shown in red.
            if(columnIndex == 0){

                itemView.textView.setTextColor(Color.RED);

            }
            else{
                itemView.textView.setTextColor(Color.BLACK);

            }

            return itemView;
        }

        /**
         * Maps the locale's first weekday to 6 for Saturday, 1 for Monday and 0 otherwise. It
         * reads a fresh Calendar instance, not mCalendar.
         */
        public int getFirstDayOfWeek() {
            int startDay = Calendar.getInstance().getFirstDayOfWeek();
            if (startDay == Calendar.SATURDAY) {
                return 6;
            } else if (startDay == Calendar.MONDAY) {
                return 1;
            } else {
                return 0;
            }
        }

        /**
         * month is zero-based as in Calendar, and the default branch is February. That branch
         * applies the Gregorian rule: divisible by 4 but not by 100, or divisible by 400, gives
         * 29, so a year divisible by 100 but not 400 gets 28.
         */
        private int getMonthLastDay(int year, int month) {
            switch(month) {
                case Calendar.JANUARY:
                case Calendar.MARCH:
                case Calendar.MAY:
                case Calendar.JULY:
                case Calendar.AUGUST:
                case Calendar.OCTOBER:
                case Calendar.DECEMBER:
                    return(31);
                case Calendar.APRIL:
                case Calendar.JUNE:
                case Calendar.SEPTEMBER:
                case Calendar.NOVEMBER:
                    return(30);
                default:
                    if(((year % 4 == 0) && !(year % 100 == 0)) || (year % 400 == 0)) {
                        return(29);
                    } else {
                        return(28);
                    }
            }
        }

        public void setSelectedPosition(int position){
            selectedPosition = position;
        }

        public int getSelectedPosition(){
            return selectedPosition;
        }
    }


    /**
     * One grid cell, a day number above three marker images, inflated from newgridlayout into this
     * LinearLayout. As an inner class of the fragment it reads AbnormalDay, Auto and passive
     * directly, so it shows whatever those arrays hold when setItem runs.
     */
    public class Newgridlayout extends LinearLayout {
        public static final String TAG = "gridLayout";

        private MonthItem item;

        /**
         * These initializers run before init() inflates the layout, so init() looks the views up
         * again once they exist.
         */
        TextView textView = findViewById(R.id.day);
        ImageView tempImage = findViewById(R.id.tempIm);
        ImageView autoImage = findViewById(R.id.autoIm);
        ImageView passiveImage = findViewById(R.id.passIm);

        public Newgridlayout(Context context){
            super(context);

            init(context);
        }

        public Newgridlayout(Context context, AttributeSet attrs){
            super(context, attrs);

            init(context);
        }

        private void init(Context context){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.newgridlayout, this, true);

            textView = findViewById(R.id.day);
            tempImage = findViewById(R.id.tempIm);
            autoImage = findViewById(R.id.autoIm);
            passiveImage = findViewById(R.id.passIm);
            // The background is white here; size and padding are set in getView.
            setBackgroundColor(Color.WHITE);
        }

        public MonthItem getItem(){
            return item;
        }

        /**
         * Stores the item and picks each image by a linear scan of that image's zero-terminated
         * day list.
         */
        public void setItem(MonthItem item){
            this.item = item;

            int day = item.getDay();
            Log.v("Cur", "curYear : " + curYear);
            Log.v("Cur", "curMonth : " + curMonth);
            Log.v("Cur", "day:" + AbnormalDay[0] + "," + AbnormalDay[1] + "," + AbnormalDay[2] + "," + AbnormalDay[3]);

            // Real days run from 1 to 31, so 0 can mean an empty cell here and the end of a list
            // in the arrays.
            if (day != 0) { //받아왔으면
                Log.v("Cur", "item_day" + day);
                // Stops at the first 0, which leaves white, or at a match, which shows the marker.
                // Example: with AbnormalDay {5, 17, 0, ...}, day 17 sets white at i 0 and then the
                // temperature marker at i 1, while day 9 ends white at i 2.
                for (int i = 0; i < 2000; i++) {
                    if (AbnormalDay[i] == 0) {
                        tempImage.setImageResource(R.drawable.white); //이미지 나타나는곳 temp
                        break;
                    }
                    else if (AbnormalDay[i] == day) {
                        //해당 날짜 온도 데이터가 있는 곳과 현재 날짜와 같을 때
                        tempImage.setImageResource(R.drawable.caltemp);
                        break;
                    }
                    else
                        tempImage.setImageResource(R.drawable.white);
                }
                for (int i = 0; i < 2000; i++) { //ImageView auto 보여주는 곳
                    if(Auto[i]==0){
                        autoImage.setImageResource(R.drawable.white);
                        break;
                    }
                    else if(Auto[i]==day){
                        autoImage.setImageResource(R.drawable.calautowtcg);
                        break;
                    }
                    else
                        autoImage.setImageResource(R.drawable.white);

                }
                for (int i = 0; i < 2000; i++) { //ImageView Passive 보여주는 곳
                    if(passive[i]==0){
                        passiveImage.setImageResource(R.drawable.white);
                        break;
                    }
                    else if(passive[i]==day){
                        passiveImage.setImageResource(R.drawable.calwtcg);
                        break;
                    }
                    else
                        passiveImage.setImageResource(R.drawable.white);
                }

                textView.setText(String.valueOf(day));
            } else {
                textView.setText("");
                tempImage.setImageResource(R.drawable.white);
                autoImage.setImageResource(R.drawable.white);
                passiveImage.setImageResource(R.drawable.white);
            }
        }
    }









}
