/*
 * Subclasses the Firebase instance ID service without overriding or adding any member.
 */
package com.yandex.metrica.push.firebase;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class MetricaInstanceIdService extends FirebaseInstanceIdService {
}
