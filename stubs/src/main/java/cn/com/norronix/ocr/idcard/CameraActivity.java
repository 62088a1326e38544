/*
 * Stand-in for the ID-card camera/OCR screen (cn.com.norronix.ocr.idcard), written for this app.
 * No camera or recognition: the 18-character ID number is typed into an EditText and the
 * "确定" button finishes with RESULT_OK and extra "idCard" (trimmed text); back gives RESULT_CANCELED.
 */
package cn.com.norronix.ocr.idcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText editText = new EditText(this);
        editText.setId(android.R.id.edit);
        editText.setHint("请输入18位身份证号码");
        editText.setSingleLine(true);
        Button button = new Button(this);
        button.setId(android.R.id.button1);
        button.setText("确定");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("idCard", editText.getText().toString().trim());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        root.addView(editText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }
}
