/*
 * Shows every conversion for one unit category, whose name arrives as the "title" Intent extra and
 * picks both the unit list and the factor table. The drawer's unit list is loaded from the
 * database under the title with its spaces removed. HiddenTextview holds the full name of the
 * source unit and btnchange its short label. Each keystroke in TextInput and each pick in the
 * drawer runs CalculateResults, which refills the shared resultDetailses list that the
 * ResultAdapter displays. setInitialValues must run before the drawer adapter is built, because
 * that adapter receives the starting unit name.
 */
package com.rendatra.unitplus;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.rendatra.unitplus.adapter.NavigationDrawerAdapter;
import com.rendatra.unitplus.adapter.ResultAdapter;
import com.rendatra.unitplus.database.DatabaseHelper;
import com.rendatra.unitplus.getter_setter.DrawerDetails;
import com.rendatra.unitplus.getter_setter.ResultDetails;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One screen per category; all state lives in the fields below, and the text of the views doubles
 * as state that the conversion methods read back.
 */
public class UnitDetailActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    TextView title;
    LinearLayout Backlayout;
    EditText TextInput;
    /**
     * HiddenTextview's text is the full source-unit name used as a map key and drawer match;
     * btnchange shows its short form and toggles the unit drawer.
     */
    TextView btnchange, HiddenTextview;
    ListView lv;
    /**
     * Both fields end up pointing to the same view (see the assignment in onCreate), so the
     * keyboard check and the connectivity check act on one ad container.
     */
    LinearLayout adLayout, linearLayout;
    DatabaseHelper db;
    ListView lvUnit;
    TextView drawertitle;
    /**
     * Units of the current category in drawer order; list positions match lvUnit rows, and
     * setSelectedItemInDrawer and CalculateResults index into it.
     */
    List<DrawerDetails> drawerDetailses;
    DrawerLayout drawer;
    ActionBarDrawerToggle toggle;
    AdView mAdView;
    AdRequest adRequest;
    /**
     * One list instance shared with resultAdapter; CalculateResults clears and refills it in
     * place, so it must never be reassigned or the adapter would keep showing the old list.
     */
    List<ResultDetails> resultDetailses=new ArrayList<ResultDetails>();
    ResultAdapter resultAdapter;
    ConnectionDetector connectionDetector;
    Typeface font;
    Typeface font1;
    /**
     * Category title from the Intent, compared case-insensitively to choose the starting unit and
     * the factor table.
     */
    String type;
    int count=1;
    NavigationDrawerAdapter navigationDrawerAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_detail);
        // This resolves to the overload at the end of the class, which only stores the platform
        // Toolbar and installs no action bar.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        db=new DatabaseHelper(getApplicationContext());
        drawer = findViewById(R.id.drawer_layout);
        // The toggle gets a null toolbar, so it drives no home icon here and serves only as the
        // drawer listener for the slide hook below.
        toggle = new ActionBarDrawerToggle(UnitDetailActivity.this, drawer, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            public void onDrawerClosed(View view) {
                // Code here will be triggered once the drawer closes as we don't want anything to happen so we leave this blank
                super.onDrawerClosed(view);
            }

            public void onDrawerOpened(View drawerView) {
                // Code here will be triggered once the drawer open as we don't want anything to happen so we leave this blank
                super.onDrawerOpened(drawerView);

            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // A non-zero offset means the drawer is moving or open, so the highlight is
                // repainted from the current HiddenTextview name and the keyboard is hidden; this
                // runs on every slide frame, not once per opening.
                if(slideOffset != 0){
                    setSelectedItemInDrawer();
                    if(getCurrentFocus()!=null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }
                }
            }
        };
        // syncState right after registering aligns the toggle's indicator with the drawer's
        // current open or closed state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        title=findViewById(R.id.title);
        HiddenTextview=findViewById(R.id.HiddenTextview);
        Backlayout=findViewById(R.id.Backlayout);
        linearLayout=findViewById(R.id.linearLayout);
        // Aliasing means hiding adLayout in the keyboard listener also hides the view whose
        // visibility is set from connectivity below.
        adLayout=linearLayout;
        btnchange=findViewById(R.id.btnchange);
        drawertitle=findViewById(R.id.drawertitle);
        TextInput=findViewById(R.id.TextInput);
        lv=findViewById(R.id.lv);
        lvUnit = findViewById(R.id.lvUnit);
        connectionDetector=new ConnectionDetector(getApplicationContext());
        font = Typeface.createFromAsset(getAssets(), "fonts/dosis_regular.ttf");
        font1 = Typeface.createFromAsset(getAssets(), "fonts/dosis_semibold.ttf");
        title.setText(getIntent().getStringExtra("title"));
        title.setTypeface(font1);
        TextInput.setTypeface(font1);
        drawertitle.setTypeface(font1);
        HiddenTextview.setTypeface(font1);
        btnchange.setTypeface(font);
        mAdView=findViewById(R.id.adView);
        adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        final View activityRootView = findViewById(R.id.relativeLayout);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The root view spans the whole window while the content view shrinks when the
                // soft keyboard takes space, so the difference estimates the keyboard height.
                int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
                // 200 dp is turned into pixels for the device; at density 2.0 the threshold is 400
                // px. Once hidden, the ad container is not made visible again by this listener.
                if (heightDiff > dpToPx(getApplicationContext(), 200)) { // if more than 200 dp, it's probably a keyboard...
                    adLayout.setVisibility(View.GONE);
                }
            }
        });

        // Checked only once during creation; a later change in connectivity does not show or hide
        // the ad container.
        if(connectionDetector.isConnectingToInternet()){
            linearLayout.setVisibility(View.VISIBLE);
        }else {
            linearLayout.setVisibility(View.GONE);
        }

        //Remove Space From Key Store
        type=getIntent().getStringExtra("title");
        // Spaces are removed to form the table name, so "Shoe Size" becomes "ShoeSize" and "Blood
        // Sugar" becomes "BloodSugar". A missing title extra fails here.
        String tableName=getIntent().getStringExtra("title").replace(" ", "");
        // Must precede the adapter construction, which receives HiddenTextview's text as the
        // initially selected unit.
        setInitialValues();
        drawerDetailses=db.getDrawerList(tableName);
        navigationDrawerAdapter=new NavigationDrawerAdapter(getApplicationContext(), drawerDetailses, HiddenTextview.getText().toString().trim());
        lvUnit.setAdapter(navigationDrawerAdapter);

        // The adapter wraps resultDetailses itself, so refilling that list plus
        // notifyDataSetChanged is enough to refresh the screen.
        resultAdapter=new ResultAdapter(getApplicationContext(), resultDetailses);
        lv.setAdapter(resultAdapter);


        Backlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The keyboard is dismissed first so it does not stay over the drawer when it
                // opens.
                if(getCurrentFocus()!=null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                // The unit drawer sits at the END edge; the button closes it when open and opens
                // it otherwise.
                if (drawer.isDrawerOpen(Gravity.END)) {
                    drawer.closeDrawer(Gravity.END);
                } else {
                    drawer.openDrawer(Gravity.END);

                }

            }
        });

        TextInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recalculation runs on every text change, including deletions, so an emptied
                // field clears the results.
                CalculateResults();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        lvUnit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's full name becomes the new source unit and its short unit the button
                // label; CalculateResults then uses the new source with the existing input.
                HiddenTextview.setText(drawerDetailses.get(position).getName());
                btnchange.setText(drawerDetailses.get(position).getUnit());
                drawer.closeDrawer(Gravity.END);
                CalculateResults();
                count++;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes an open unit drawer first and leaves the activity only when the drawer is
        // already closed.
        if (drawer.isDrawerOpen(Gravity.END)) {
            drawer.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Converts density-independent pixels with the display metrics; 200 dp at density 3.0 yields
     * 600 px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    /**
     * Repaints the highlight for the selected unit. It walks only the row views currently attached
     * and pairs child i with the drawer entry i rows past the first visible one. Each row must be a
     * LinearLayout with the name TextView at index 0 and the unit TextView at index 1, or the casts
     * fail.
     */
    public void setSelectedItemInDrawer(){
        for(int i=0; i<lvUnit.getChildCount(); i++) {
            LinearLayout linearLayout = (LinearLayout) lvUnit.getChildAt(i);
            TextView tvName = (TextView) linearLayout.getChildAt(0);
            TextView tvUnit = (TextView) linearLayout.getChildAt(1);

            // Names match case-insensitively; the selected row gets a red background with white
            // text, and every other visible row gets the inverse, so recycled rows are also reset.
            if (HiddenTextview.getText().toString().equalsIgnoreCase(drawerDetailses.get(lvUnit.getFirstVisiblePosition()+i).getName())) {
                linearLayout.setBackgroundColor(Color.parseColor("#d54e52"));
                tvName.setTextColor(Color.parseColor("#ffffff"));
                tvUnit.setTextColor(Color.parseColor("#ffffff"));
            } else {
                linearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                tvName.setTextColor(Color.parseColor("#d54e52"));
                tvUnit.setTextColor(Color.parseColor("#d54e52"));
            }
        }
    }

    /**
     * The chosen name must equal a drawer entry and a key of the matching factor table, so results
     * can be computed before the user picks a unit. If no category matches, both views keep their
     * existing text; if that text is empty, CalculateResults produces nothing.
     */
    public void setInitialValues(){
        if (type.equalsIgnoreCase("Angle")) {
            HiddenTextview.setText("radians");
            btnchange.setText("rad");
        } else if (type.equalsIgnoreCase("Area")) {
            HiddenTextview.setText("hectares");
            btnchange.setText("ha");
        } else if (type.equalsIgnoreCase("Shoe Size")) {
            HiddenTextview.setText("Men US");
            btnchange.setText("M-US");
        } else if (type.equalsIgnoreCase("Energy")) {
            HiddenTextview.setText("calorie");
            btnchange.setText("cal");
        } else if (type.equalsIgnoreCase("Mass")) {
            HiddenTextview.setText("kilograms");
            btnchange.setText("kg");
        } else if (type.equalsIgnoreCase("Length")) {
            HiddenTextview.setText("metres");
            btnchange.setText("m");
        } else if (type.equalsIgnoreCase("Speed")) {
            HiddenTextview.setText("kilometres per hour");
            btnchange.setText("km/h");
        } else if (type.equalsIgnoreCase("Power")) {
            HiddenTextview.setText("watt");
            btnchange.setText("W");
        } else if (type.equalsIgnoreCase("Temperature")) {
            HiddenTextview.setText("celsius");
            btnchange.setText("C");
        } else if (type.equalsIgnoreCase("Time")) {
            HiddenTextview.setText("hours");
            btnchange.setText("hr");
        } else if (type.equalsIgnoreCase("Volume")) {
            HiddenTextview.setText("cubic metres");
            btnchange.setText("m³");
        } else if (type.equalsIgnoreCase("Acceleration")) {
            HiddenTextview.setText("metre per second square");
            btnchange.setText("m/s²");
        } else if (type.equalsIgnoreCase("Density")) {
            HiddenTextview.setText("gram per cubic centimetre");
            btnchange.setText("gr/cm³");
        } else if (type.equalsIgnoreCase("Data")) {
            HiddenTextview.setText("byte");
            btnchange.setText("B");
        } else if (type.equalsIgnoreCase("Force")) {
            HiddenTextview.setText("Newton");
            btnchange.setText("N");
        } else if (type.equalsIgnoreCase("Flow Rate")) {
            HiddenTextview.setText("litre per second");
            btnchange.setText("l/s");
        } else if (type.equalsIgnoreCase("Frequency")) {
            HiddenTextview.setText("hertz");
            btnchange.setText("Hz");
        } else if (type.equalsIgnoreCase("Fuel")) {
            HiddenTextview.setText("litre per 100 kilometers");
            btnchange.setText("l/100km");
        } else if (type.equalsIgnoreCase("Illuminance")) {
            HiddenTextview.setText("lux");
            btnchange.setText("lx");
        } else if (type.equalsIgnoreCase("Pressure")) {
            HiddenTextview.setText("bar");
            btnchange.setText("b");
        } else if (type.equalsIgnoreCase("Torque")) {
            HiddenTextview.setText("newton metre");
            btnchange.setText("Nm");
        } else if (type.equalsIgnoreCase("Astronomical")) {
            HiddenTextview.setText("miles");
            btnchange.setText("mi");
        } else if (type.equalsIgnoreCase("Blood Sugar")) {
            HiddenTextview.setText("mmol / l");
            btnchange.setText("mmol / l");
        } else if (type.equalsIgnoreCase("Typography")) {
            HiddenTextview.setText("points");
            btnchange.setText("pt");
        }
    }
    /**
     * Factors in each table express one reference unit in the listed unit, so a conversion is
     * value × factor[target] / factor[source]. Example (Length): 2 metres to feet is 2 × 3.28 /
     * 1.0 = 6.56, and 6.56 feet to inch is 6.56 × 39.37 / 3.28 = 78.74.
     */
    public void CalculateResults(){
        String fromUnit=HiddenTextview.getText().toString();
        // With no source unit the old results are left in the list, but notifyDataSetChanged still
        // runs at the end.
        if(!fromUnit.equalsIgnoreCase("")){
            resultDetailses.clear();
            // An empty field or a lone "." leaves the freshly cleared list empty instead of being
            // parsed.
            if(!TextInput.getText().toString().equalsIgnoreCase("") && !TextInput.getText().toString().equalsIgnoreCase(".")){
                Map<String, Double> map=new HashMap<>();
                double value=Double.parseDouble(TextInput.getText().toString());

                // Map keys are matched against drawer names with containsKey, which is
                // case-sensitive, so a key must be spelled exactly as in the drawer table to
                // produce a row.
                if (type.equalsIgnoreCase("Angle")) {
                    map.put("degrees", 57.296);
                    map.put("gradians", 63.662);
                    map.put("radians", 1.0);
                    map.put("turns", 0.159);
                } else if (type.equalsIgnoreCase("Area")) {
                    map.put("square metres", 10000.0);
                    map.put("acres", 2.4710538147);
                    map.put("are", 100.0);
                    map.put("hectares", 1.0);
                    map.put("square centimetres", 100000000.0);
                    map.put("square decimetres", 1000000.0);
                    map.put("square decametre", 100.0);
                    map.put("square hectometres", 1.0);
                    map.put("square inches", 15500031.0);
                    map.put("square kilometres", 0.01);
                    map.put("square microns", (10000000.0*1000000000));
                    map.put("square miles", 0.003861021);
                    map.put("square milimetres", (10000000.0*1000));
                    map.put("square yards", 11959.9);
                    map.put("square feet", 107639.104);
                } else if (type.equalsIgnoreCase("Shoe Size")) {
                    // For shoe sizes the database returns the converted sizes for this value
                    // directly, with no ratio applied.
                    map=db.getShoesList(fromUnit, value);
                } else if (type.equalsIgnoreCase("Energy")) {
                    map.put("joule", (1.0*4.1868));
                    map.put("kilowatt hour", 1.163e-06);
                    map.put("british thermal unit", 0.003968320164996);
                    map.put("calorie", (1.0/1));
                    map.put("erg", (1.0*41868000.0));
                    map.put("kilojoule", 0.0041868);
                    map.put("kilocalorie", (1.0/1000.0));
                } else if (type.equalsIgnoreCase("Mass")) {
                    map.put("kilograms", 1.0);
                    map.put("pounds", 2.2046);
                    map.put("stones", 0.157473);
                    map.put("ounces", 35.274);
                    map.put("short tonne", 0.001102);
                    map.put("long tonne", 0.000984);
                    map.put("gram", 1000.0);
                    map.put("miligram", 1000000.0);
                    map.put("microgram", (1000000.0*1000));
                    map.put("metric tonne", 0.001);
                } else if (type.equalsIgnoreCase("Length")) {
                    map.put("metres", 1.0);
                    map.put("decimetres", 10.0);
                    map.put("milimetres", (1.0*1000));
                    map.put("inch", 39.37);
                    map.put("yard", 1.0936);
                    map.put("feet", 3.28);
                    map.put("centimetres", 100.0);
                    map.put("kilometres", (1.0/1000));
                    map.put("miles", 0.0006213711922373);
                } else if (type.equalsIgnoreCase("Speed")) {
                    map.put("kilometres per hour", 1.0);
                    map.put("miles per hour", 0.6214);
                    map.put("feet per second", 0.91135);
                    map.put("metre per second", 0.278);
                    map.put("knot", 0.54);
                    map.put("vaccum", 9.2656693111e-10);
                    map.put("mach", 0.00082);
                } else if (type.equalsIgnoreCase("Power")) {
                    map.put("watt", 1.0);
                    map.put("btu per hour", 3.412);
                    map.put("btu per second", 0.00095);
                    map.put("calorie per second", 0.239);
                    map.put("kilocalorie per second", 0.00024);
                    map.put("kilowatt", (1.0/1000));
                } else if (type.equalsIgnoreCase("Temperature")) {
                    // Temperature scales have offsets, so this branch stores finished results
                    // instead of factors: 100 celsius gives fahrenheit 212.0 and kelvin 373.15. A
                    // source name other than these three leaves the map empty and no rows appear.
                    if (fromUnit.equalsIgnoreCase("celsius")) {
                        map.put("fahrenheit", ((value*1.8)+32.0));
                        map.put("kelvin", (value+273.15));
                    } else if (fromUnit.equalsIgnoreCase("fahrenheit")) {
                        map.put("celsius", ((value-32.0)/1.8));
                        map.put("kelvin", (((value+459.67)*5.0)/9.0));
                    } else if (fromUnit.equalsIgnoreCase("kelvin")) {
                        map.put("celsius", (value-273.15));
                        map.put("fahrenheit", (((value*9.0)/5.0)-459.67));
                    }
                } else if (type.equalsIgnoreCase("Time")) {
                    map.put("hours", 1.0);
                    map.put("days", 0.04167);
                    map.put("months", 0.001369);
                    map.put("weeks", 0.00596);
                    map.put("years", 0.0001141552511416);
                    map.put("nanoseconds", 3.6E12);
                    map.put("microseconds", 3.6E09);
                    map.put("seconds", 3600.0);
                } else if (type.equalsIgnoreCase("Volume")) {
                    map.put("cubic metres", 1.0);
                    map.put("litres", 1000.0);
                    map.put("mililitres", (1000.0*1000));
                    map.put("cubic centimetres", (1000.0*1000));
                    map.put("cubic inches", 61023.7441);
                    map.put("cubic yards", 1.308);
                    map.put("cubic feet", 35.315);
                    map.put("gallon", 219.97);
                    map.put("quart", 879.877);
                    map.put("pint", 1759.754);
                    map.put("cup", 4226.75);
                    map.put("fluid ounce", 35195.08);
                    map.put("tablespoon", 67628.04);
                    map.put("teaspoon", 202884.14);
                } else if (type.equalsIgnoreCase("Acceleration")) {
                    map.put("metre per second square", 1.0);
                    map.put("galileo", 100.0);
                    map.put("gravity", 0.102);
                    map.put("inch per second square", 39.37);
                    map.put("kilometre per second square", 1.0/1000.0);
                    map.put("miles per second square", 0.0006214);
                } else if (type.equalsIgnoreCase("Density")) {
                    map.put("gram per cubic centimetre", 1.0);
                    map.put("kilogram per cubic metre", (1.0*1000));
                    map.put("gram per litre", 1000.0);
                    map.put("ounce per gallon", 133.5265);
                    map.put("pound per cubic foot", 62.428);
                } else if (type.equalsIgnoreCase("Data")) {
                    map.put("byte", 1.0);
                    map.put("kilobyte", 0.0009765625);
                    map.put("megabyte", 9.536743164063e-07);
                    map.put("gigabyte", 9.313225746155e-10);
                    map.put("terabyte", 9.095296263695e-13);
                    map.put("kibibyte", 0.000976562);
                    map.put("mebibyte", 9.53674e-07);
                    map.put("gibibyte", 9.31323e-10);
                    map.put("tebibyte", 9.09495e-13);
                    map.put("bit", (1.0*8));
                    map.put("kilobit", (1.0/128));
                    map.put("megabit", ((1.0/128)/1024));
                    map.put("gigabit", 7.450580596924e-09);
                    map.put("terabit", 7.275957614183e-12);
                } else if (type.equalsIgnoreCase("Force")) {
                    map.put("Newton", 1.0);
                    map.put("dyne", (1.0*100000));
                    map.put("poundal", (1.0*7.2330140801));
                    map.put("kilopond", 0.1019716);
                } else if (type.equalsIgnoreCase("Flow Rate")) {
                    map.put("litre per second", 1.0);
                    map.put("litre per minute", 60.0);
                    map.put("litre per hour", 3600.0);
                    map.put("cubic metre per second", 1.0/1000);
                    map.put("cubic metre per min", 60.0/1000);
                    map.put("cubic metre per hour", 3600.0/1000);
                    map.put("cubic feet per second", 0.035);
                    map.put("cubic feet per minute", 2.119);
                    map.put("cubic feet per hour", 127.133);
                    map.put("gallon per second", 0.264);
                    map.put("gallon per minute", 15.85);
                    map.put("gallon per hour", 951.02);
                } else if (type.equalsIgnoreCase("Frequency")) {
                    map.put("hertz", 1.0);
                    map.put("kilo hertz", 1.0/1000.0);
                    map.put("mega hertz", 1.0/1000000.0);
                    map.put("giga hertz", 1.0/1000000000.0);
                    map.put("revolutions per minute", 1.0*60.0);
                    map.put("revolutions per second", 1.0*1.0);
                    map.put("radians per minute", 1.0*376.991);
                    map.put("radians per second", 1.0*6.283);
                } else if (type.equalsIgnoreCase("Fuel")) {
                    map.put("litre per 100 kilometers", 1.0);
                    map.put("litre per 100 miles", 1.609);
                    map.put("gallon per 100 kilometers", 0.26417);
                    map.put("gallon per 100 miles", 0.425);
                } else if (type.equalsIgnoreCase("Illuminance")) {
                    map.put("lux", 1.0);
                    map.put("lumen per sqaure centimetre", 1.0/10000);
                    map.put("lumen per square metre", 1.0);
                    map.put("millicandelas", 1.0*1.0);
                    map.put("phot", 1.0/10000);
                    map.put("nox", 1000.0);
                } else if (type.equalsIgnoreCase("Pressure")) {
                    map.put("bar", 1.0);
                    map.put("feet", 2088.545);
                    map.put("inch", 14.5);
                    map.put("pascal", 100000.0);
                    map.put("Torr", 750.06);
                    map.put("atmosphere", 0.99);
                } else if (type.equalsIgnoreCase("Torque")) {
                    map.put("newton metre", 1.0);
                    map.put("newton centimetre", (1.0*100));
                    map.put("newton milimetre", (1.0*1000));
                    map.put("kilonewton metre", (1.0/1000));
                } else if (type.equalsIgnoreCase("Astronomical")) {
                    map.put("miles", 1.0*1.0);
                    map.put("parsec", 5.217084284867e-14);
                    map.put("Kilometer", 1.609824013052);
                    map.put("Light-second", 5.369794903667e-06);
                    map.put("Light-minute", 8.949658172778e-08);
                    map.put("Light-Year", 1.702750793908e-13);
                } else if (type.equalsIgnoreCase("Blood Sugar")) {
                    map.put("mmol / l", 1.0);
                    map.put("mg / dl", 18.0);
                    map.put("mg%", 18.0);
                } else if (type.equalsIgnoreCase("Typography")) {
                    map.put("points", (3.0*250.0));
                    map.put("72ppi", (3.0*250.0));
                    map.put("96ppi", (4.0*250.0));
                    map.put("150ppi", (1562.5*1.0));
                    map.put("300ppi", (3125.0*1.0));
                    map.put("milimetres", (264.583/1.0));
                    map.put("centimetres", (26.458/1.0));
                    map.put("inches", (10.416/1.0));
                    map.put("Twip", (15000.0/1.0));
                }
                // Rows come out in drawer order rather than HashMap order; the source unit itself
                // and units absent from the map are skipped.
                for(int i=0; i<drawerDetailses.size(); i++){
                    if(!drawerDetailses.get(i).getName().equalsIgnoreCase(fromUnit)){
                        if(map.containsKey(drawerDetailses.get(i).getName())){
                            double resultCalculation=0;
                            if(type.equalsIgnoreCase("Shoe Size")){
                                resultCalculation=map.get(drawerDetailses.get(i).getName());
                            }else if(type.equalsIgnoreCase("Temperature")){
                                resultCalculation=map.get(drawerDetailses.get(i).getName());
                            }else{
                                // The source unit must also be a key, since its factor is the
                                // divisor that rescales the input to the reference unit.
                                resultCalculation=(value* map.get(drawerDetailses.get(i).getName())/map.get(fromUnit));
                            }
                            // Four places trims small values, and String.valueOf switches to
                            // exponent form below 0.001: 1 metre to miles gives 0.000621…, which
                            // is rounded to 0.0006 and displayed as "6.0E-4".
                            resultCalculation=round(resultCalculation, 4);
                            ResultDetails results=new ResultDetails();
                            results.setResult(String.valueOf(resultCalculation));
                            results.setUnit(drawerDetailses.get(i).getName());
                            resultDetailses.add(results);
                        }
                    }
                }
            }
        }
        // Runs on every path, so clearing the list is always reflected on screen.
        resultAdapter.notifyDataSetChanged();
    }

    /**
     * Scales by 10^places, rounds half up and scales back: round(2.34567, 4) gives 23456.7, then
     * 23457, then 2.3457. Math.round saturates at Long.MAX_VALUE, so at four places magnitudes
     * above about 9.2e14 come back as that bound divided by 10^4.
     */
    public static double round(double value, int places) {
        if (places < 0) {
            throw new IllegalArgumentException();
        }

        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }

    /**
     * Takes the platform Toolbar, so this is an overload separate from AppCompatActivity's
     * version; it only keeps the reference in the field below.
     */
    public void setSupportActionBar(Toolbar toolbar) {
        this.supportActionBar=toolbar;
    }
    private Toolbar supportActionBar;
    /**
     * Returning false leaves the tapped NavigationView item unselected, and no action is taken for
     * it.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        return false;
    }
}
