package com.yandex.strannik.internal.country;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Map;

/**
 * Static lookup from the device's mobile country code (MCC) to an international dialing prefix.
 * The class holds no state, so the prefix is read again from the current configuration on every
 * call and is never cached.
 */
public final class MccPhoneCodes {
    // Mobile country code -> international calling code; for a repeated MCC the last entry wins.
    public static final Map<Integer, Integer> PHONE_CODES_BY_MCC = kotlin.collections.MapsKt.mapOf(
        kotlin.TuplesKt.to(202, 30), // Greece
        kotlin.TuplesKt.to(204, 31), // Netherlands
        kotlin.TuplesKt.to(206, 32), // Belgium
        kotlin.TuplesKt.to(208, 33), // France
        kotlin.TuplesKt.to(212, 377), // Monaco
        kotlin.TuplesKt.to(213, 376), // Andorra
        kotlin.TuplesKt.to(214, 34), // Spain
        kotlin.TuplesKt.to(216, 36), // Hungary
        kotlin.TuplesKt.to(218, 387), // Bosnia and Herzegovina
        kotlin.TuplesKt.to(219, 385), // Croatia
        kotlin.TuplesKt.to(220, 381), // Serbia
        kotlin.TuplesKt.to(222, 39), // Italy
        kotlin.TuplesKt.to(226, 40), // Romania
        kotlin.TuplesKt.to(228, 41), // Switzerland
        kotlin.TuplesKt.to(230, 420), // Czech Republic
        kotlin.TuplesKt.to(231, 421), // Slovakia
        kotlin.TuplesKt.to(232, 43), // Austria
        kotlin.TuplesKt.to(234, 44), // United Kingdom of Great Britain and Northern Ireland
        kotlin.TuplesKt.to(235, 44), // United Kingdom of Great Britain and Northern Ireland
        kotlin.TuplesKt.to(238, 45), // Denmark
        kotlin.TuplesKt.to(240, 46), // Sweden
        kotlin.TuplesKt.to(242, 47), // Norway
        kotlin.TuplesKt.to(244, 358), // Finland
        kotlin.TuplesKt.to(246, 370), // Lithuania
        kotlin.TuplesKt.to(247, 371), // Latvia
        kotlin.TuplesKt.to(248, 372), // Estonia
        kotlin.TuplesKt.to(250, 7), // Russian Federation
        kotlin.TuplesKt.to(255, 380), // Ukraine
        kotlin.TuplesKt.to(257, 375), // Belarus
        kotlin.TuplesKt.to(259, 373), // Moldova, Republic of
        kotlin.TuplesKt.to(260, 48), // Poland
        kotlin.TuplesKt.to(262, 49), // Germany
        kotlin.TuplesKt.to(266, 350), // Gibraltar
        kotlin.TuplesKt.to(268, 351), // Portugal
        kotlin.TuplesKt.to(270, 352), // Luxembourg
        kotlin.TuplesKt.to(272, 353), // Ireland
        kotlin.TuplesKt.to(274, 354), // Iceland
        kotlin.TuplesKt.to(276, 355), // Albania
        kotlin.TuplesKt.to(278, 356), // Malta
        kotlin.TuplesKt.to(280, 357), // Cyprus
        kotlin.TuplesKt.to(282, 995), // Georgia
        kotlin.TuplesKt.to(283, 374), // Armenia
        kotlin.TuplesKt.to(284, 359), // Bulgaria
        kotlin.TuplesKt.to(286, 90), // Turkey
        kotlin.TuplesKt.to(288, 298), // Faroe Islands
        kotlin.TuplesKt.to(289, 7), // Abkhazia
        kotlin.TuplesKt.to(290, 299), // Greenland
        kotlin.TuplesKt.to(292, 378), // San Marino
        kotlin.TuplesKt.to(293, 386), // Slovenia
        kotlin.TuplesKt.to(294, 389), // Republic of North Macedonia
        kotlin.TuplesKt.to(295, 423), // Liechtenstein
        kotlin.TuplesKt.to(297, 382), // Montenegro
        kotlin.TuplesKt.to(302, 1), // Canada
        kotlin.TuplesKt.to(308, 508), // Saint Pierre and Miquelon
        kotlin.TuplesKt.to(310, 1), // United States of America
        kotlin.TuplesKt.to(311, 1), // United States of America
        kotlin.TuplesKt.to(312, 1), // United States of America
        kotlin.TuplesKt.to(316, 1), // United States of America
        kotlin.TuplesKt.to(330, 1), // Puerto Rico
        kotlin.TuplesKt.to(334, 52), // Mexico
        kotlin.TuplesKt.to(338, 1876), // Jamaica
        kotlin.TuplesKt.to(340, 590), // Guadeloupe
        kotlin.TuplesKt.to(340, 594), // French Guiana
        kotlin.TuplesKt.to(340, 596), // Martinique
        kotlin.TuplesKt.to(342, 1246), // Barbados
        kotlin.TuplesKt.to(344, 1268), // Antigua and Barbuda
        kotlin.TuplesKt.to(346, 1345), // Cayman Islands
        kotlin.TuplesKt.to(348, 1284), // Virgin Islands (U.K.)
        kotlin.TuplesKt.to(350, 1441), // Bermuda
        kotlin.TuplesKt.to(352, 1473), // Grenada
        kotlin.TuplesKt.to(354, 1664), // Montserrat
        kotlin.TuplesKt.to(356, 1869), // Saint Kitts and Nevis
        kotlin.TuplesKt.to(358, 1758), // Saint Lucia
        kotlin.TuplesKt.to(360, 1784), // Saint Vincent and the Grenadines
        kotlin.TuplesKt.to(362, 599), // Curaçao
        kotlin.TuplesKt.to(363, 297), // Aruba
        kotlin.TuplesKt.to(364, 1242), // Bahamas
        kotlin.TuplesKt.to(365, 1264), // Anguilla
        kotlin.TuplesKt.to(366, 1767), // Dominica
        kotlin.TuplesKt.to(368, 53), // Cuba
        kotlin.TuplesKt.to(370, 1809), // Dominican Republic
        kotlin.TuplesKt.to(372, 509), // Haiti
        kotlin.TuplesKt.to(374, 1868), // Trinidad and Tobago
        kotlin.TuplesKt.to(376, 1649), // Turks and Caicos Islands
        kotlin.TuplesKt.to(400, 994), // Azerbaijani Republic
        kotlin.TuplesKt.to(401, 7), // Kazakhstan
        kotlin.TuplesKt.to(402, 975), // Bhutan
        kotlin.TuplesKt.to(404, 91), // India
        kotlin.TuplesKt.to(405, 91), // India
        kotlin.TuplesKt.to(410, 92), // Pakistan
        kotlin.TuplesKt.to(412, 93), // Afghanistan
        kotlin.TuplesKt.to(413, 94), // Sri Lanka
        kotlin.TuplesKt.to(414, 95), // Myanmar
        kotlin.TuplesKt.to(415, 961), // Lebanon
        kotlin.TuplesKt.to(416, 962), // Jordan
        kotlin.TuplesKt.to(417, 963), // Syrian Arab Republic
        kotlin.TuplesKt.to(418, 964), // Iraq
        kotlin.TuplesKt.to(419, 965), // Kuwait
        kotlin.TuplesKt.to(420, 966), // Saudi Arabia
        kotlin.TuplesKt.to(421, 967), // Yemen
        kotlin.TuplesKt.to(422, 968), // Oman
        kotlin.TuplesKt.to(424, 971), // United Arab Emirates
        kotlin.TuplesKt.to(425, 970), // Palestine
        kotlin.TuplesKt.to(425, 972), // Israel
        kotlin.TuplesKt.to(426, 973), // Bahrain
        kotlin.TuplesKt.to(427, 974), // Qatar
        kotlin.TuplesKt.to(428, 976), // Mongolia
        kotlin.TuplesKt.to(429, 977), // Nepal
        kotlin.TuplesKt.to(430, 971), // United Arab Emirates
        kotlin.TuplesKt.to(431, 971), // United Arab Emirates
        kotlin.TuplesKt.to(432, 98), // Iran
        kotlin.TuplesKt.to(434, 998), // Uzbekistan
        kotlin.TuplesKt.to(436, 992), // Tajikistan
        kotlin.TuplesKt.to(437, 996), // Kyrgyzstan
        kotlin.TuplesKt.to(438, 993), // Turkmenistan
        kotlin.TuplesKt.to(440, 81), // Japan
        kotlin.TuplesKt.to(441, 81), // Japan
        kotlin.TuplesKt.to(450, 82), // Korea, Republic of
        kotlin.TuplesKt.to(452, 84), // Viet Nam
        kotlin.TuplesKt.to(454, 852), // Hong Kong
        kotlin.TuplesKt.to(455, 853), // Macao
        kotlin.TuplesKt.to(456, 855), // Cambodia
        kotlin.TuplesKt.to(457, 856), // Laos
        kotlin.TuplesKt.to(460, 86), // China
        kotlin.TuplesKt.to(466, 886), // Taiwan
        kotlin.TuplesKt.to(467, 850), // Democratic People's Republic of Korea
        kotlin.TuplesKt.to(470, 880), // Bangladesh
        kotlin.TuplesKt.to(472, 960), // Maldives
        kotlin.TuplesKt.to(502, 60), // Malaysia
        kotlin.TuplesKt.to(505, 61), // Australia
        kotlin.TuplesKt.to(510, 62), // Indonesia
        kotlin.TuplesKt.to(514, 670), // Timor-Leste
        kotlin.TuplesKt.to(515, 63), // Philippines
        kotlin.TuplesKt.to(520, 66), // Thailand
        kotlin.TuplesKt.to(525, 65), // Singapore
        kotlin.TuplesKt.to(528, 673), // Brunei Darussalam
        kotlin.TuplesKt.to(530, 64), // New Zealand
        kotlin.TuplesKt.to(537, 675), // Papua New Guinea
        kotlin.TuplesKt.to(539, 676), // Tonga
        kotlin.TuplesKt.to(540, 677), // Solomon Islands
        kotlin.TuplesKt.to(541, 678), // Vanuatu
        kotlin.TuplesKt.to(542, 679), // Fiji
        kotlin.TuplesKt.to(544, 1684), // American Samoa
        kotlin.TuplesKt.to(545, 686), // Kiribati
        kotlin.TuplesKt.to(546, 687), // New Caledonia
        kotlin.TuplesKt.to(547, 689), // French Polynesia
        kotlin.TuplesKt.to(548, 682), // Cook Islands
        kotlin.TuplesKt.to(549, 685), // Samoa
        kotlin.TuplesKt.to(550, 691), // Micronesia
        kotlin.TuplesKt.to(552, 680), // Palau
        kotlin.TuplesKt.to(553, 688), // Tuvalu
        kotlin.TuplesKt.to(555, 683), // Niue
        kotlin.TuplesKt.to(602, 20), // Egypt
        kotlin.TuplesKt.to(603, 213), // Algeria
        kotlin.TuplesKt.to(604, 212), // Morocco
        kotlin.TuplesKt.to(605, 216), // Tunisia
        kotlin.TuplesKt.to(606, 218), // Libya
        kotlin.TuplesKt.to(607, 220), // Gambia
        kotlin.TuplesKt.to(608, 221), // Senegal
        kotlin.TuplesKt.to(609, 222), // Mauritania
        kotlin.TuplesKt.to(610, 223), // Mali
        kotlin.TuplesKt.to(611, 224), // Guinea
        kotlin.TuplesKt.to(612, 225), // Côte d'Ivoire
        kotlin.TuplesKt.to(613, 226), // Burkina Faso
        kotlin.TuplesKt.to(614, 227), // Niger
        kotlin.TuplesKt.to(615, 228), // Togo
        kotlin.TuplesKt.to(616, 229), // Benin
        kotlin.TuplesKt.to(617, 230), // Mauritius
        kotlin.TuplesKt.to(618, 231), // Liberia
        kotlin.TuplesKt.to(619, 232), // Sierra Leone
        kotlin.TuplesKt.to(620, 233), // Ghana
        kotlin.TuplesKt.to(621, 234), // Nigeria
        kotlin.TuplesKt.to(622, 235), // Chad
        kotlin.TuplesKt.to(623, 236), // Central African Republic
        kotlin.TuplesKt.to(624, 237), // Cameroon
        kotlin.TuplesKt.to(625, 238), // Cabo Verde
        kotlin.TuplesKt.to(626, 239), // Sao Tome and Principe
        kotlin.TuplesKt.to(627, 240), // Equatorial Guinea
        kotlin.TuplesKt.to(628, 241), // Gabon
        kotlin.TuplesKt.to(629, 242), // Congo
        kotlin.TuplesKt.to(630, 243), // Congo
        kotlin.TuplesKt.to(631, 244), // Angola
        kotlin.TuplesKt.to(632, 245), // Guinea-Bissau
        kotlin.TuplesKt.to(633, 248), // Seychelles
        kotlin.TuplesKt.to(634, 249), // Sudan
        kotlin.TuplesKt.to(635, 250), // Rwanda
        kotlin.TuplesKt.to(636, 251), // Ethiopia
        kotlin.TuplesKt.to(637, 252), // Somalia
        kotlin.TuplesKt.to(638, 253), // Djibouti
        kotlin.TuplesKt.to(639, 254), // Kenya
        kotlin.TuplesKt.to(640, 255), // Tanzania
        kotlin.TuplesKt.to(641, 256), // Uganda
        kotlin.TuplesKt.to(642, 257), // Burundi
        kotlin.TuplesKt.to(643, 258), // Mozambique
        kotlin.TuplesKt.to(645, 260), // Zambia
        kotlin.TuplesKt.to(646, 261), // Madagascar
        kotlin.TuplesKt.to(647, 262), // Réunion
        kotlin.TuplesKt.to(648, 263), // Zimbabwe
        kotlin.TuplesKt.to(649, 264), // Namibia
        kotlin.TuplesKt.to(650, 265), // Malawi
        kotlin.TuplesKt.to(651, 266), // Lesotho
        kotlin.TuplesKt.to(652, 267), // Botswana
        kotlin.TuplesKt.to(653, 268), // Swaziland
        kotlin.TuplesKt.to(654, 269), // Comoros
        kotlin.TuplesKt.to(655, 27), // South Africa
        kotlin.TuplesKt.to(657, 291), // Eritrea
        kotlin.TuplesKt.to(659, 211), // South Sudan
        kotlin.TuplesKt.to(702, 501), // Belize
        kotlin.TuplesKt.to(704, 502), // Guatemala
        kotlin.TuplesKt.to(706, 503), // El Salvador
        kotlin.TuplesKt.to(708, 504), // Honduras
        kotlin.TuplesKt.to(710, 505), // Nicaragua
        kotlin.TuplesKt.to(712, 506), // Costa Rica
        kotlin.TuplesKt.to(714, 507), // Panama
        kotlin.TuplesKt.to(716, 51), // Peru
        kotlin.TuplesKt.to(722, 54), // Argentina
        kotlin.TuplesKt.to(724, 55), // Brazil
        kotlin.TuplesKt.to(730, 56), // Chile
        kotlin.TuplesKt.to(732, 57), // Colombia
        kotlin.TuplesKt.to(734, 58), // Venezuela
        kotlin.TuplesKt.to(736, 591), // Bolivia, Plurinational State of
        kotlin.TuplesKt.to(738, 592), // Guyana
        kotlin.TuplesKt.to(740, 593), // Ecuador
        kotlin.TuplesKt.to(744, 595), // Paraguay
        kotlin.TuplesKt.to(746, 597), // Suriname
        kotlin.TuplesKt.to(748, 598), // Uruguay
        kotlin.TuplesKt.to(750, 500), // Falkland Islands (Malvinas)
        kotlin.TuplesKt.to(901, 870) // International Networks
    );

    // Returns "+<calling code>" for the device's mobile country code, or null if it is not known.
    public static final String getPhonePrefix(final Context context) {
        // The MCC comes from the resource configuration, not from a telephony query. Android sets
        // Configuration.mcc to 0 when no mobile country code is defined, for example on a device
        // without a SIM.
        final Configuration configuration = context.getResources().getConfiguration();
        // The int MCC is boxed to an Integer key for the lookup. No entry has key 0, so an
        // undefined MCC gives null here, as does any MCC missing from the table. MCC 340 and 425
        // each appear more than once in the table, and a Map keeps only one value per key. So for
        // those codes only one of the listed countries' calling codes can ever be returned.
        // Several MCCs also share one calling code (310, 311, 312 and 316 all give 1), so the
        // table cannot be reversed to get a single MCC from a calling code.
        final Integer phoneCode = PHONE_CODES_BY_MCC.get(configuration.mcc);
        // The calling code is printed as a plain decimal after "+", with no separator. For
        // example, MCC 250 gives "+7", MCC 404 gives "+91", and MCC 338 gives "+1876", because
        // that entry stores the country's full dialing digits as one number. An unknown MCC gives
        // null rather than an empty string, so callers must check for null before using the
        // prefix.
        return phoneCode != null ? ("+" + phoneCode) : null;
    }
}
