package com.brivomex.imaster.exhibit.utils.statistics;

public class AspectState {
    //Aspect 状态,true 代表开启 切面， false 关闭切面
    public static boolean enabled;
}
