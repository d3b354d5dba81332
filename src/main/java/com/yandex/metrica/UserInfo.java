/*
 * Mutable holder for a user id, a type and string options, compared by the values of all three
 * fields.
 */
package com.yandex.metrica;

import java.util.Map;

public class UserInfo
{
    public String type;
    public String userId;
    public Map<String, String> options;

    public static final String TAG = "UserInfo";

    public UserInfo() {}

    public UserInfo(String newUserId)
    {
        userId = newUserId;
    }

    @Override
    public boolean equals(Object obj)
    {
        boolean equal;
        if (this == obj)
            equal = true;
        else
        if (obj == null || UserInfo.class != obj.getClass())
            equal = false;
        else
        {
            UserInfo userInfo = (UserInfo)obj;
            // A null field matches only a null field; otherwise equals() on the field decides.
            if (userId != null ? userId.equals(userInfo.userId) : userInfo.userId == null)
            {
                if (type != null ? type.equals(userInfo.type) : userInfo.type == null)
                {
                    if (options != null ? options.equals(userInfo.options) : userInfo.options == null)
                        equal = true;
                    else
                        equal = false;
                } else
                {
                    equal = false;
                }
            } else
            {
                equal = false;
            }
        }
        return equal;
    }

    public Map<String, String> getOptions()
    {
        return options;
    }

    public String getType()
    {
        return type;
    }

    public String getUserId()
    {
        return userId;
    }

    @Override
    public int hashCode()
    {
        int j;
        int i;
        if (userId != null)
            i = userId.hashCode();
        else
            i = 0;
        // The hash is built as ((userId * 31) + type) * 31 + options, with null fields counting as
        // 0; for example, all fields null give 0.
        j = i * 31;
        if (type != null)
            i = type.hashCode();
        else
            i = 0;
        j = (j + i) * 31;
        if (options != null)
            i = options.hashCode();
        else
            i = 0;
        return j + i;
    }

    public void setOptions(Map<String, String> newOptions)
    {
        // The map is kept by reference, so later changes to the caller's map alter equals and
        // hashCode results.
        options = newOptions;
    }

    public void setType(String newType)
    {
        type = newType;
    }

    public void setUserId(String newUserId)
    {
        userId = newUserId;
    }

}
