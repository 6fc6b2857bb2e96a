/*
 * Shows an aquarium's readings on one screen and sends the user's changes back to a web server.
 * getData fetches JSON from a given URL on a background AsyncTask. On the main thread, its
 * onPostExecute stores the reply in the shared myJSON field and calls the show method that matches
 * the URL. Each show method parses the reply into fields such as doubletemp, doublesalt, doubleph
 * and intled. It then calls showImage, showImageSalt or showImagePH, which pick background
 * drawables and the tank picture by threshold. Salt and pH entries, the LED toggle and the water
 * change are sent as GET requests by loading URLs in an off-screen WebView.
 */
package org.dallarel.mytab;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment1 extends Fragment {
    /**
     * The view fields stay null until onCreateView assigns them; every show method writes to them,
     * so each one relies on the view having been inflated first.
     */
    ImageView fishtank = null;
    LinearLayout tempbackground = null;
    LinearLayout saltbackground = null;
    LinearLayout phbackground = null;
    ImageView levelbackground = null;
    TextView phText;
    TextView saltdensity;
    TextView temperature;
    ToggleButton toggle;
    Button refreshButton;

    /**
     * Key of the array in the getall.php reply; each row has time, temp and level strings, read
     * with the keys below.
     */
    private static final String TAG_RESULTS = "result";

    private static final String TAG_TEMP = "temp";
    private static final String TAG_TIME = "time";
    private static final String TAG_LEVEL = "level";

    /**
     * Array and field keys for the other endpoints: reswater rows carry chgw, resled rows led,
     * ressalt rows salttime and salt, and resph rows phtime and ph.
     */
    private static final String TAG_RESWATER = "reswater";
    private static final String TAG_WATER = "chgw";
    private static final String TAG_RESLED = "resled";
    private static final String TAG_LED = "led";
    private static final String TAG_SALTTIME = "salttime";
    private static final String TAG_SALT = "salt";
    private static final String TAG_PHTIME = "phtime";
    private static final String TAG_PH = "ph";
    private static final String TAG_RESSALT = "ressalt";
    private static final String TAG_RESPH = "resph";

    /**
     * Shared by every parser and replaced on each parse, so it only holds the array from the most
     * recent reply.
     */
    JSONArray records = null;

    ArrayList<HashMap<String, String>> recordList;

    Button button;
    TextView temperatureTime;
    TextView waterTime;
    TextView saltTime;
    TextView phTime;

    /**
     * Built in onCreateView and not added to the layout; each loadUrl call on it sends a value to
     * the server as a GET request.
     */
    WebView sendUrl;

    /**
     * Parsed readings start at 0 until a reply sets them. With doubletemp 0, showImage takes its
     * last branch (0 is not above 10.0 or 26.8), and doublelevel 0 gives waternormal.
     */
    double doubletemp;
    double doubleph;
    double doublesalt;
    double doublelevel;

    /**
     * Raw strings as the server or the user gave them; these are what the text views display, not
     * the parsed doubles.
     */
    String salttime;
    String phtime;
    String salt;
    String ph;
    String time;
    String temp;
    String led;
    String level;
    String water;

    /**
     * For intwater, showWater shows the confirmation dialog on 0 and the in-progress dialog on 1
     * or 2. A nonzero intled means the toggle is checked.
     */
    int intwater;
    int intled;

    /**
     * Body of the reply being handled, set by onPostExecute just before it calls the matching show
     * method.
     */
    String myJSON;

    @Nullable
    @Override
    public View onCreateView
            (LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        // These requests start before the views below are looked up. That is fine because
        // onPostExecute runs on the main thread, which can't handle any reply until this method
        // returns.
        getData("http://aquarium-host.example/getall.php");
        getData("http://aquarium-host.example/jsonled.php");
        getData("http://aquarium-host.example/jsonsalt.php");
        getData("http://aquarium-host.example/jsonph.php");


        View rootview = inflater.inflate(R.layout.fragment1,container,false);

        temperatureTime = rootview.findViewById(R.id.timeText);
        waterTime = rootview.findViewById(R.id.timeText2);
        saltTime = rootview.findViewById(R.id.salttime);
        phTime = rootview.findViewById(R.id.phtime);
        temperature = rootview.findViewById(R.id.tempText);
        saltdensity = rootview.findViewById(R.id.saltText);
        phText = rootview.findViewById(R.id.phText);
        toggle = rootview.findViewById(R.id.lightButton);
        refreshButton = rootview.findViewById(R.id.refreshButton);

        fishtank = rootview.findViewById(R.id.fishTank);
        // Default picture, shown until the getall and LED replies redraw it.
        fishtank.setImageResource(R.drawable.fishtankdefault);

        tempbackground = rootview.findViewById(R.id.tempImage);
        levelbackground = rootview.findViewById(R.id.levelImage);
        saltbackground = rootview.findViewById(R.id.saltImage);
        phbackground = rootview.findViewById(R.id.phImage);

        // Tapping the salt or pH reading opens a dialog for typing a new value.
        saltdensity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saltMessage();
            }
        });

        phText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phMessage();
            }
        });

        Log.v("temp","oncreateview:"+doubletemp);

        // A new WebView is made each time the view is created, including after the refresh
        // button's detach and attach.
        sendUrl = new WebView(getContext());
        button = rootview.findViewById(R.id.waterButton);
        button.setOnClickListener(new View.OnClickListener() {           // 해수 채워지는 버튼
            @Override
            public void onClick(View view) {
                // The water button first fetches the current water-change state; showWater then
                // decides which dialog to show.
                getData("http://aquarium-host.example/jsonwater.php");
                Log.v("temp","clicklistener:"+intwater);
            }
        });

        refreshButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View mview) {
                // Detaching and attaching the same fragment rebuilds its view, so onCreateView
                // runs again and re-issues the four requests. onCreate does not run again, so the
                // numeric fields keep their old values until the new replies arrive.
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.detach(Fragment1.this).attach(Fragment1.this).commit();
            }
        });

        return rootview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        recordList = new ArrayList<HashMap<String,String>>();
        Log.v("temp","oncreate:"+doubletemp);
    }

    private void saltMessage() {
        final EditText etEdit = new EditText(getActivity());

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("현재 염도값 입력");
        builder.setMessage("소수점 세 번째 자리까지 입력\n[EX) 1.023, 1.000]");
        builder.setView(etEdit);
        //확인버튼
        builder.setPositiveButton("입력하기", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                String inputValue = etEdit.getText().toString();
                // Text that is not a number is neither sent nor drawn.
                try {
                    // If parsing fails, the assignment never happens, so doublesalt keeps its old
                    // value, and nothing is sent or redrawn. For example, "1.023" parses to 1.023,
                    // which showImageSalt draws as normal.
                    doublesalt = Double.parseDouble(inputValue);
                } catch (NumberFormatException e) {
                    dialog.dismiss();
                    return;
                }
                // Uri.encode keeps spaces or '&' in the typed text from breaking the query string.
                sendUrl.loadUrl("http://aquarium-host.example/salt.php?salt="+Uri.encode(inputValue));
                // The typed text is stored so that the display shows exactly what was entered, not
                // the double printed back.
                salt = inputValue;
                showImageSalt();
                dialog.dismiss();
            }
        });
        //취소버튼
        builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton){
                // Cancel re-fetches the stored salt value, and showSalt redraws it from the
                // server's reply.
                getData("http://aquarium-host.example/jsonsalt.php");
                dialog.dismiss();
            }
        });

        //창 보여주기
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void phMessage(){
        final EditText etEdit = new EditText(getActivity());

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("현재 PH값 입력");
        builder.setMessage("소수점 첫 번째 자리까지 입력\n[EX) 8.5, 8.0]");
        builder.setView(etEdit);
        //확인버튼
        builder.setPositiveButton("입력하기", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                String inputValue = etEdit.getText().toString();
                try {
                    // Example: "8.5" parses to 8.5, which is above 8.4, so showImagePH picks
                    // phhigh. Text that fails to parse leaves doubleph unchanged.
                    doubleph = Double.parseDouble(inputValue);
                } catch (NumberFormatException e) {
                    dialog.dismiss();
                    return;
                }
                sendUrl.loadUrl("http://aquarium-host.example/ph.php?ph="+Uri.encode(inputValue));
                ph = inputValue;
                showImagePH();
                dialog.dismiss();
            }
        });
        //취소버튼
        builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton){
                // As with salt, Cancel reloads the pH value from the server.
                getData("http://aquarium-host.example/jsonph.php");
                dialog.dismiss();
            }
        });

        //창 보여주기
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    private void showMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("환수");
        builder.setMessage("환수를 하시겠습니까?\n(해수통에 해수를 채워주세요)");
        builder.setIcon(R.drawable.refresh);
        builder.setPositiveButton("예", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Sends chgw=2. On a later water-button fetch, a stored value of 2 falls in
                // showWater's "1 or 2" branch and shows the in-progress dialog.
                sendUrl.loadUrl("http://aquarium-host.example/chgw.php?chgw=2");
                // Here onStart only runs super.onStart and logs; it starts no request.
                onStart();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("아니오", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    private void autoWater() {
        // This dialog only has a close button and sends nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("환수중");
        builder.setMessage("이미 환수 중 입니다.");
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setPositiveButton("닫기", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    @Override
    public void onStart(){
        super.onStart();
        Log.v("temp","onstart:"+doubletemp);
        Log.v("temp","thisthisthis:"+this);
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    private void showSalt() {
        try{
            // Only JSONException is caught. An empty reply from a failed fetch fails in this
            // constructor, so the salt display stays as it was.
            JSONObject jsonObj = new JSONObject(myJSON);
            records = jsonObj.getJSONArray(TAG_RESSALT);

            // Only the last row counts, because each iteration overwrites salttime, salt and
            // doublesalt. An empty array leaves the previous values, and they are drawn again.
            for(int i = 0; i<records.length(); i++) {
                JSONObject c = records.getJSONObject(i);
                salttime = c.getString(TAG_SALTTIME);
                salt = c.getString(TAG_SALT);
                doublesalt = Double.parseDouble(salt);

            }

            saltTime.setText(salttime);
            showImageSalt();
            Log.v("temp","showSaltTry:"+doublesalt);
        }catch(JSONException e){
            Log.v("temp","showSaltCatch:"+doublesalt);
            e.printStackTrace();
        }
    }

    private void showPH() {
        try{
            JSONObject jsonObj = new JSONObject(myJSON);
            records = jsonObj.getJSONArray(TAG_RESPH);

            // Same pattern as showSalt: the last row wins, and an empty reply is rejected by the
            // JSONObject constructor.
            for(int i = 0; i<records.length(); i++) {
                JSONObject c = records.getJSONObject(i);
                phtime = c.getString(TAG_PHTIME);
                ph = c.getString(TAG_PH);
                doubleph = Double.parseDouble(ph);
            }
            phTime.setText(phtime);
            showImagePH();
            Log.v("temp","showPHTry:"+doubleph);
        }catch(JSONException e){
            Log.v("temp","showPHCatch:"+doubleph);
            e.printStackTrace();
        }
    }
    protected void showWater() {
        try{
            JSONObject jsonObj = new JSONObject(myJSON);
            records = jsonObj.getJSONArray(TAG_RESWATER);

            // intwater comes from the last row only. An empty array keeps the previous value,
            // which starts at 0 and so leads to the confirmation dialog.
            for(int i = 0; i<records.length(); i++){
                JSONObject c = records.getJSONObject(i);
                water = c.getString(TAG_WATER);
                intwater = Integer.parseInt(water);
            }

            // Any chgw value other than 0, 1 or 2 shows no dialog.
            if(intwater == 0){
                showMessage();
            }
            else if(intwater == 1 || intwater == 2){
                autoWater();
            }
            Log.v("temp","showwaterTry:"+intwater);
        }catch(JSONException e){
            Log.v("temp","showwaterCatch:"+doubletemp);
            e.printStackTrace();
        }
    }

    protected void showLed() {
        try{
            JSONObject jsonObj = new JSONObject(myJSON);
            records = jsonObj.getJSONArray(TAG_RESLED);

            for(int i = 0; i<records.length(); i++){
                JSONObject c = records.getJSONObject(i);
                led = c.getString(TAG_LED);
                intled = Integer.parseInt(led);
            }

            // The toggle takes the LED state without sending it back; showImage sets its listener
            // again.
            toggle.setOnCheckedChangeListener(null);
            toggle.setChecked(intled != 0);
            // showImage draws the temperature background and sets the toggle's listener. The
            // picture it sets is then replaced below by one that also reflects the LED state.
            showImage();
            if(intled != 0) {
                // A nonzero LED state shows lightoffbutton, which matches the checked branch of
                // the listeners that showImage installs.
                toggle.setBackgroundDrawable(getResources().getDrawable(R.drawable.lightoffbutton));
                // These bands differ from showImage's. With doubletemp 26.0, showImage picks
                // tempnormal, but here an unlit tank shows fishtankheater, because 26.0 < 26.2.
                // Values from 26.2 to 26.8, and values at or below 10.0, get the lamp or default
                // picture.
                if(doubletemp < 26.2 && doubletemp > 10.0){
                    fishtank.setImageResource(R.drawable.fishtankheateron);
                }else if(doubletemp > 26.8){
                    fishtank.setImageResource(R.drawable.fishtankcooleron);
                }else {
                    fishtank.setImageResource(R.drawable.fishtanklampon);
                }
            }
            else {
                toggle.setBackgroundDrawable(getResources().getDrawable(R.drawable.lightonbutton));
                if(doubletemp < 26.2 && doubletemp > 10.0){
                    fishtank.setImageResource(R.drawable.fishtankheater);
                }else if(doubletemp > 26.8){
                    fishtank.setImageResource(R.drawable.fishtankcooler);
                }else {
                    fishtank.setImageResource(R.drawable.fishtankdefault);
                }
            }
            Log.v("temp","showLEDTry:"+intled);
        }catch(JSONException e){
            Log.v("temp","showLEDCatch:"+doubletemp);
            e.printStackTrace();
        }
    }
    protected void showTemp(){
        try{
            JSONObject jsonObj = new JSONObject(myJSON);
            records = jsonObj.getJSONArray(TAG_RESULTS);


            // time, temp and level come from the last row only. An empty array leaves the
            // previous values.
            for(int i = 0; i<records.length(); i++){
                JSONObject c = records.getJSONObject(i);
                time = c.getString(TAG_TIME);
                temp = c.getString(TAG_TEMP);
                level = c.getString(TAG_LEVEL);
                // Both values come from the same row as time. For example, a row with temp "27.1"
                // and level "15" later gives the warning temperature and level images in
                // showImage.
                doublelevel = Double.parseDouble(level);
                doubletemp = Double.parseDouble(temp);
            }
            Log.v("temp","showtempTry:"+doubletemp);

            // The one time string from the row labels both the temperature and the water-level
            // readings.
            temperatureTime.setText(time);
            temperature.setText(temp);
            waterTime.setText(time);

            // Runs after the fields are updated, so the backgrounds reflect this reply. It also
            // resets the tank picture and the toggle listener to match the temperature band.
            showImage();

        } catch (JSONException e) {
            e.printStackTrace();
            Log.v("temp","showtempCatch:"+doubletemp);
        }
    }
    public void getData(String url){
        // A new local class and task are made on each call. onPostExecute reads the captured url
        // parameter to know which endpoint replied.
        class GetDataJSON extends AsyncTask<String, Void, String>{
            @Override
            protected String doInBackground(String... params){
                String uri = params[0];
                Log.v("temp","getdataJoin:"+doubletemp);

                BufferedReader bufferedReader = null;
                try{
                    URL url = new URL(uri);
                    HttpURLConnection con = (HttpURLConnection)url.openConnection();
                    StringBuilder sb = new StringBuilder();

                    // HttpURLConnection's getInputStream throws on an HTTP error status, so such
                    // replies take the catch below and become an empty string.
                    bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()));

                    String json;
                    while((json = bufferedReader.readLine())!= null){
                        // Lines are rejoined with "\n", and trim drops the final one. Any
                        // exception makes the result empty, which the show methods reject as JSON.
                        sb.append(json + "\n");
                    }
                    bufferedReader.close();
                    Log.v("temp","getdataTry:"+doubletemp);
                    return sb.toString().trim();
                }catch(Exception e){
                    Log.v("temp","getdataCatch:"+doubletemp);
                    return "";
                }
            }

            // The requested URL decides which section of the screen the response updates
            @Override
            protected void onPostExecute(String result){

                // onPostExecute calls run one at a time on the main thread, so each show method
                // reads the reply assigned just before it is called.
                myJSON=result;
                // Each URL matches at most one of these exact strings, so a reply triggers at most
                // one show method. A URL not listed here updates nothing.
                if(url.equals("http://aquarium-host.example/jsonwater.php")){
                    Log.v("temp","showWaterJoin:"+intwater);
                    showWater();
                }
                if(url.equals("http://aquarium-host.example/getall.php")) {
                    Log.v("temp","showTempJoin:"+doubletemp);
                    showTemp();
                }
                if(url.equals("http://aquarium-host.example/jsonsalt.php")) {
                    showSalt();
                    Log.v("salt","showSaltJoin:"+doublesalt);
                }
                if(url.equals("http://aquarium-host.example/jsonph.php")) {
                    showPH();
                    Log.v("ph","showPHJoin:"+doubleph);
                }
                if(url.equals("http://aquarium-host.example/jsonled.php")) {
                    showLed();
                    Log.v("temp","showLEDJoin:"+intled);
                }
            }
        }
        // AsyncTask.execute has to be called on the main thread; every caller here is a lifecycle
        // method or a click handler.
        GetDataJSON g = new GetDataJSON();
        g.execute(url);
    }

    public void showImage(){
        // Temperature bands: above 10.0 and below 25.5 is cold with the heater picture; above 26.8
        // is a warning with the cooler picture; anything else is normal. For example, 27.0 gives
        // tempwarning and fishtankcooler, 26.0 gives tempnormal, and the initial 0 also gives
        // tempnormal.
        if(doubletemp < 25.5 && doubletemp > 10.0){
            tempbackground.setBackgroundResource(R.drawable.tempcold);

            fishtank.setImageResource(R.drawable.fishtankheater);
            // The toggle keeps a single listener, so this replaces the previous one. Its checked
            // and unchecked pictures match the heater band, and it sends led=1 or led=0 on each
            // change.
            toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
                    if(isChecked){
                        toggle.setBackgroundDrawable(getResources().getDrawable(R.drawable.lightoffbutton));
                        fishtank.setImageResource(R.drawable.fishtankheateron);
                        sendUrl.loadUrl("http://aquarium-host.example/led_get.php?led="+1);
                    }else{
                        toggle.setBackgroundDrawable(getResources().getDrawable(R.drawable.lightonbutton));
                        fishtank.setImageResource(R.drawable.fishtankheater);
                        sendUrl.loadUrl("http://aquarium-host.example/led_get.php?led="+0);
                    }
                }
            });
        } else if(doubletemp > 26.8){
            tempbackground.setBackgroundResource(R.drawable.tempwarning);

            fishtank.setImageResource(R.drawable.fishtankcooler);
            // Same toggle handling as above, but with the cooler pictures for the warm band.
            toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
                    if(isChecked){
                        toggle.setBackgroundDrawable(getResources().getDrawable(R.drawable.lightoffbutton));
                        fishtank.setImageResource(R.drawable.fishtankcooleron);
                        sendUrl.loadUrl("http://aquarium-host.example/led_get.php?led="+1);
                    }else{
                        toggle.setBackgroundDrawable(getResources().getDrawable(R.drawable.lightonbutton));
                        fishtank.setImageResource(R.drawable.fishtankcooler);
                        sendUrl.loadUrl("http://aquarium-host.example/led_get.php?led="+0);
                    }
                }
            });
        }
        else {
            tempbackground.setBackgroundResource(R.drawable.tempnormal);

            fishtank.setImageResource(R.drawable.fishtankdefault);
            // Normal band: the checked toggle shows the plain lamp picture, and unchecked returns
            // to the default tank.
            toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
                    if(isChecked){
                        toggle.setBackgroundDrawable(getResources().getDrawable(R.drawable.lightoffbutton));
                        fishtank.setImageResource(R.drawable.fishtanklampon);
                        sendUrl.loadUrl("http://aquarium-host.example/led_get.php?led="+1);
                    }else{
                        toggle.setBackgroundDrawable(getResources().getDrawable(R.drawable.lightonbutton));
                        fishtank.setImageResource(R.drawable.fishtankdefault);
                        sendUrl.loadUrl("http://aquarium-host.example/led_get.php?led="+0);
                    }
                }
            });
        }
        // The level check is separate from the temperature bands. For example, 15.2 gives
        // waterwarning, while exactly 14 gives waternormal.
        if (doublelevel > 14){
            levelbackground.setImageResource(R.drawable.waterwarning);
        }else{
            levelbackground.setImageResource(R.drawable.waternormal);
        }
    }

    public void showImageSalt(){
        // 1.020 to 1.024 inclusive counts as normal. The next test is only reached outside that
        // range, so it catches values below 1.020. For example, 1.019 gives saltlow and 1.025
        // gives salthigh. Every branch shows the same text.
        if(doublesalt >= 1.020 && doublesalt <= 1.024){
            saltbackground.setBackgroundResource(R.drawable.saltnormal);
            saltdensity.setText(salt);
        }
        else if(doublesalt < 1.022){
            saltbackground.setBackgroundResource(R.drawable.saltlow);
            saltdensity.setText(salt);
        }
        else{
            saltbackground.setBackgroundResource(R.drawable.salthigh);
            saltdensity.setText(salt);
        }
    }

    public void showImagePH(){
        // 8.2 to 8.4 inclusive counts as normal, values below 8.2 are low, and values above 8.4
        // are high. For example, 8.0 gives phlow and 8.5 gives phhigh.
        if(doubleph >= 8.2 && doubleph <= 8.4){
            phbackground.setBackgroundResource(R.drawable.phnormal);
            phText.setText(ph);
        }
        else if(doubleph < 8.2){
            phbackground.setBackgroundResource(R.drawable.phlow);
            phText.setText(ph);
        }
        else{
            phbackground.setBackgroundResource(R.drawable.phhigh);
            phText.setText(ph);
        }
    }
}
