/*
 * One picked item that can be a label, a school or a role. A Gson adapter is attached to the class
 * itself, so every LabelListBean that Gson reads, inside any list or bean, goes through
 * NameOrObject. Display code picks among labelName, labbelName, schoolName and name, whichever is
 * filled.
 */
package com.talsatra.jdsys.page.mine.bean;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;

/**
 * A label, a school or a user role picked from a search list (labbelName is the server's
 * spelling). supply/getInfo lists an assist record's labels as plain names (the detail page reads
 * them as strings), so a bare string reads as a label of that name.
 */
@JsonAdapter(LabelListBean.NameOrObject.class)
public class LabelListBean implements Serializable {
    /**
     * A bean read from a bare string has only the two label-name fields set; id, labelId, type,
     * schoolName and name stay null.
     */
    private String id;
    private String labelId;
    private String labelName;
    private String labbelName;
    private String type;
    private String schoolName;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabbelName() {
        return labbelName;
    }

    public void setLabbelName(String labbelName) {
        this.labbelName = labbelName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    static class NameOrObject implements TypeAdapterFactory {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // getDelegateAdapter skips this factory and returns the next adapter for the class, so
            // delegating object reads does not loop back here.
            final TypeAdapter<LabelListBean> object = gson.getDelegateAdapter(this, TypeToken.get(LabelListBean.class));
            // The unchecked cast matches because create ignores the requested type and always
            // returns a LabelListBean adapter, and the annotation attaches this factory to
            // LabelListBean.
            return (TypeAdapter<T>) new TypeAdapter<LabelListBean>() {
                @Override
                public void write(JsonWriter out, LabelListBean value) throws IOException {
                    // Writing always uses the object form, so a label read from a string is
                    // written back as an object.
                    object.write(out, value);
                }

                @Override
                public LabelListBean read(JsonReader in) throws IOException {
                    // Objects and JSON null go to the delegate; only a string token is read as a
                    // name.
                    if (in.peek() != JsonToken.STRING) {
                        return object.read(in);
                    }
                    LabelListBean bean = new LabelListBean();
                    // Both spellings get the name so either display path finds it: "AI" becomes a
                    // bean whose labelName and labbelName are both "AI".
                    bean.labelName = bean.labbelName = in.nextString();
                    return bean;
                }
            };
        }
    }
}
