/*
 * Shows the home grid of conversion categories. On creation it first makes sure the database file
 * exists by copying the bundled asset of the same name into the app's database path. It then reads
 * the category list through DatabaseHelper and binds it to the grid with UnitAdapter. A tap starts
 * UnitDetailActivity with the tapped category's name as the "title" extra.
 */
package com.rendatra.unitplus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.rendatra.unitplus.adapter.UnitAdapter;
import com.rendatra.unitplus.database.DatabaseHelper;
import com.rendatra.unitplus.getter_setter.UnitDetails;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Home screen: the grid of conversion categories from the bundled database. Tapping one opens its
 * screen.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // DatabaseHelper creates no tables, so the bundled file is put in place before any query.
        File database = getDatabasePath(DatabaseHelper.DBNAME);
        // The copy runs only when no file is there, so an existing database file is kept as it is.
        if (!database.exists()) {
            copyDatabase(database);
        }
        final List<UnitDetails> unitDetailsList = new DatabaseHelper(getApplicationContext()).getUnitList();

        GridView grid = findViewById(R.id.grid);
        grid.setAdapter(new UnitAdapter(this, unitDetailsList));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, UnitDetailActivity.class);
                // The listener reads the same final list the adapter was given, indexed by the
                // tapped position.
                intent.putExtra("title", unitDetailsList.get(position).getName());
                startActivity(intent);
            }
        });
    }

    private void copyDatabase(File database) {
        // Creates the databases directory, which may not exist yet on first run, before the stream
        // opens a file in it.
        database.getParentFile().mkdirs();
        try (InputStream in = getAssets().open(DatabaseHelper.DBNAME);
             OutputStream out = new FileOutputStream(database)) {
            byte[] buffer = new byte[8192];
            int length;
            // read returns -1 at end of stream, and each pass writes only the bytes actually read.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            // Wraps the checked IOException, so onCreate needs no throws clause and the activity
            // fails to start instead of querying a missing file.
            throw new IllegalStateException("Cannot copy the bundled database", e);
        }
    }
}
