package com.talsatra.jdsys.page.mine.resume.bean;

import java.io.Serializable;

public class ResumeBean implements Serializable {
}
