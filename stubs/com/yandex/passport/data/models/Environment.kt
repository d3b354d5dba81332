// The sign-in SDK's newer data layer names the back-end environment com.yandex.passport.data.models.Environment;
// it is the same class as com.yandex.passport.internal.Environment (a stand-in here).
package com.yandex.passport.data.models

typealias Environment = com.yandex.passport.internal.Environment
