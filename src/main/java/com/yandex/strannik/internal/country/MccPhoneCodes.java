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
    public static final Map<Integer, Integer> PHONE_CODES_BY_MCC = n1.r.i.b(
        d.i.a.b.e.r.f.a(202, 30), // Greece
        d.i.a.b.e.r.f.a(204, 31), // Netherlands
        d.i.a.b.e.r.f.a(206, 32), // Belgium
        d.i.a.b.e.r.f.a(208, 33), // France
        d.i.a.b.e.r.f.a(212, 377), // Monaco
        d.i.a.b.e.r.f.a(213, 376), // Andorra
        d.i.a.b.e.r.f.a(214, 34), // Spain
        d.i.a.b.e.r.f.a(216, 36), // Hungary
        d.i.a.b.e.r.f.a(218, 387), // Bosnia and Herzegovina
        d.i.a.b.e.r.f.a(219, 385), // Croatia
        d.i.a.b.e.r.f.a(220, 381), // Serbia
        d.i.a.b.e.r.f.a(222, 39), // Italy
        d.i.a.b.e.r.f.a(226, 40), // Romania
        d.i.a.b.e.r.f.a(228, 41), // Switzerland
        d.i.a.b.e.r.f.a(230, 420), // Czech Republic
        d.i.a.b.e.r.f.a(231, 421), // Slovakia
        d.i.a.b.e.r.f.a(232, 43), // Austria
        d.i.a.b.e.r.f.a(234, 44), // United Kingdom of Great Britain and Northern Ireland
        d.i.a.b.e.r.f.a(235, 44), // United Kingdom of Great Britain and Northern Ireland
        d.i.a.b.e.r.f.a(238, 45), // Denmark
        d.i.a.b.e.r.f.a(240, 46), // Sweden
        d.i.a.b.e.r.f.a(242, 47), // Norway
        d.i.a.b.e.r.f.a(244, 358), // Finland
        d.i.a.b.e.r.f.a(246, 370), // Lithuania
        d.i.a.b.e.r.f.a(247, 371), // Latvia
        d.i.a.b.e.r.f.a(248, 372), // Estonia
        d.i.a.b.e.r.f.a(250, 7), // Russian Federation
        d.i.a.b.e.r.f.a(255, 380), // Ukraine
        d.i.a.b.e.r.f.a(257, 375), // Belarus
        d.i.a.b.e.r.f.a(259, 373), // Moldova, Republic of
        d.i.a.b.e.r.f.a(260, 48), // Poland
        d.i.a.b.e.r.f.a(262, 49), // Germany
        d.i.a.b.e.r.f.a(266, 350), // Gibraltar
        d.i.a.b.e.r.f.a(268, 351), // Portugal
        d.i.a.b.e.r.f.a(270, 352), // Luxembourg
        d.i.a.b.e.r.f.a(272, 353), // Ireland
        d.i.a.b.e.r.f.a(274, 354), // Iceland
        d.i.a.b.e.r.f.a(276, 355), // Albania
        d.i.a.b.e.r.f.a(278, 356), // Malta
        d.i.a.b.e.r.f.a(280, 357), // Cyprus
        d.i.a.b.e.r.f.a(282, 995), // Georgia
        d.i.a.b.e.r.f.a(283, 374), // Armenia
        d.i.a.b.e.r.f.a(284, 359), // Bulgaria
        d.i.a.b.e.r.f.a(286, 90), // Turkey
        d.i.a.b.e.r.f.a(288, 298), // Faroe Islands
        d.i.a.b.e.r.f.a(289, 7), // Abkhazia
        d.i.a.b.e.r.f.a(290, 299), // Greenland
        d.i.a.b.e.r.f.a(292, 378), // San Marino
        d.i.a.b.e.r.f.a(293, 386), // Slovenia
        d.i.a.b.e.r.f.a(294, 389), // Republic of North Macedonia
        d.i.a.b.e.r.f.a(295, 423), // Liechtenstein
        d.i.a.b.e.r.f.a(297, 382), // Montenegro
        d.i.a.b.e.r.f.a(302, 1), // Canada
        d.i.a.b.e.r.f.a(308, 508), // Saint Pierre and Miquelon
        d.i.a.b.e.r.f.a(310, 1), // United States of America
        d.i.a.b.e.r.f.a(311, 1), // United States of America
        d.i.a.b.e.r.f.a(312, 1), // United States of America
        d.i.a.b.e.r.f.a(316, 1), // United States of America
        d.i.a.b.e.r.f.a(330, 1), // Puerto Rico
        d.i.a.b.e.r.f.a(334, 52), // Mexico
        d.i.a.b.e.r.f.a(338, 1876), // Jamaica
        d.i.a.b.e.r.f.a(340, 590), // Guadeloupe
        d.i.a.b.e.r.f.a(340, 594), // French Guiana
        d.i.a.b.e.r.f.a(340, 596), // Martinique
        d.i.a.b.e.r.f.a(342, 1246), // Barbados
        d.i.a.b.e.r.f.a(344, 1268), // Antigua and Barbuda
        d.i.a.b.e.r.f.a(346, 1345), // Cayman Islands
        d.i.a.b.e.r.f.a(348, 284), // Virgin Islands (U.K.)
        d.i.a.b.e.r.f.a(350, 1441), // Bermuda
        d.i.a.b.e.r.f.a(352, 1473), // Grenada
        d.i.a.b.e.r.f.a(354, 1664), // Montserrat
        d.i.a.b.e.r.f.a(356, 1869), // Saint Kitts and Nevis
        d.i.a.b.e.r.f.a(358, 1758), // Saint Lucia
        d.i.a.b.e.r.f.a(360, 1784), // Saint Vincent and the Grenadines
        d.i.a.b.e.r.f.a(362, 599), // Curaçao
        d.i.a.b.e.r.f.a(363, 297), // Aruba
        d.i.a.b.e.r.f.a(364, 1242), // Bahamas
        d.i.a.b.e.r.f.a(365, 1264), // Anguilla
        d.i.a.b.e.r.f.a(366, 1767), // Dominica
        d.i.a.b.e.r.f.a(368, 53), // Cuba
        d.i.a.b.e.r.f.a(370, 1809), // Dominican Republic
        d.i.a.b.e.r.f.a(372, 509), // Haiti
        d.i.a.b.e.r.f.a(374, 1868), // Trinidad and Tobago
        d.i.a.b.e.r.f.a(376, 1340), // Turks and Caicos Islands
        d.i.a.b.e.r.f.a(400, 994), // Azerbaijani Republic
        d.i.a.b.e.r.f.a(401, 7), // Kazakhstan
        d.i.a.b.e.r.f.a(402, 975), // Bhutan
        d.i.a.b.e.r.f.a(404, 91), // India
        d.i.a.b.e.r.f.a(405, 91), // India
        d.i.a.b.e.r.f.a(410, 92), // Pakistan
        d.i.a.b.e.r.f.a(412, 93), // Afghanistan
        d.i.a.b.e.r.f.a(413, 94), // Sri Lanka
        d.i.a.b.e.r.f.a(414, 95), // Myanmar
        d.i.a.b.e.r.f.a(415, 961), // Lebanon
        d.i.a.b.e.r.f.a(416, 962), // Jordan
        d.i.a.b.e.r.f.a(417, 963), // Syrian Arab Republic
        d.i.a.b.e.r.f.a(418, 964), // Iraq
        d.i.a.b.e.r.f.a(419, 965), // Kuwait
        d.i.a.b.e.r.f.a(420, 966), // Saudi Arabia
        d.i.a.b.e.r.f.a(421, 967), // Yemen
        d.i.a.b.e.r.f.a(422, 968), // Oman
        d.i.a.b.e.r.f.a(424, 971), // United Arab Emirates
        d.i.a.b.e.r.f.a(425, 970), // Palestine
        d.i.a.b.e.r.f.a(425, 972), // Israel
        d.i.a.b.e.r.f.a(426, 973), // Bahrain
        d.i.a.b.e.r.f.a(427, 974), // Qatar
        d.i.a.b.e.r.f.a(428, 976), // Mongolia
        d.i.a.b.e.r.f.a(429, 977), // Nepal
        d.i.a.b.e.r.f.a(430, 971), // United Arab Emirates
        d.i.a.b.e.r.f.a(431, 971), // United Arab Emirates
        d.i.a.b.e.r.f.a(432, 98), // Iran
        d.i.a.b.e.r.f.a(434, 998), // Uzbekistan
        d.i.a.b.e.r.f.a(436, 992), // Tajikistan
        d.i.a.b.e.r.f.a(437, 996), // Kyrgyzstan
        d.i.a.b.e.r.f.a(438, 993), // Turkmenistan
        d.i.a.b.e.r.f.a(440, 81), // Japan
        d.i.a.b.e.r.f.a(441, 81), // Japan
        d.i.a.b.e.r.f.a(450, 82), // Korea, Republic of
        d.i.a.b.e.r.f.a(452, 84), // Viet Nam
        d.i.a.b.e.r.f.a(454, 852), // Hong Kong
        d.i.a.b.e.r.f.a(455, 853), // Macao
        d.i.a.b.e.r.f.a(456, 855), // Cambodia
        d.i.a.b.e.r.f.a(457, 856), // Laos
        d.i.a.b.e.r.f.a(460, 86), // China
        d.i.a.b.e.r.f.a(466, 886), // Taiwan
        d.i.a.b.e.r.f.a(467, 850), // Democratic People's Republic of Korea
        d.i.a.b.e.r.f.a(470, 880), // Bangladesh
        d.i.a.b.e.r.f.a(472, 960), // Maldives
        d.i.a.b.e.r.f.a(502, 60), // Malaysia
        d.i.a.b.e.r.f.a(505, 61), // Australia
        d.i.a.b.e.r.f.a(510, 62), // Indonesia
        d.i.a.b.e.r.f.a(514, 670), // Timor-Leste
        d.i.a.b.e.r.f.a(515, 63), // Philippines
        d.i.a.b.e.r.f.a(520, 66), // Thailand
        d.i.a.b.e.r.f.a(525, 65), // Singapore
        d.i.a.b.e.r.f.a(528, 673), // Brunei Darussalam
        d.i.a.b.e.r.f.a(530, 64), // New Zealand
        d.i.a.b.e.r.f.a(537, 675), // Papua New Guinea
        d.i.a.b.e.r.f.a(539, 676), // Tonga
        d.i.a.b.e.r.f.a(540, 677), // Solomon Islands
        d.i.a.b.e.r.f.a(541, 678), // Vanuatu
        d.i.a.b.e.r.f.a(542, 679), // Fiji
        d.i.a.b.e.r.f.a(544, 684), // American Samoa
        d.i.a.b.e.r.f.a(545, 686), // Kiribati
        d.i.a.b.e.r.f.a(546, 687), // New Caledonia
        d.i.a.b.e.r.f.a(547, 689), // French Polynesia
        d.i.a.b.e.r.f.a(548, 682), // Cook Islands
        d.i.a.b.e.r.f.a(549, 685), // Samoa
        d.i.a.b.e.r.f.a(550, 691), // Micronesia
        d.i.a.b.e.r.f.a(552, 680), // Palau
        d.i.a.b.e.r.f.a(553, 688), // Tuvalu
        d.i.a.b.e.r.f.a(555, 683), // Niue
        d.i.a.b.e.r.f.a(602, 20), // Egypt
        d.i.a.b.e.r.f.a(603, 213), // Algeria
        d.i.a.b.e.r.f.a(604, 212), // Morocco
        d.i.a.b.e.r.f.a(605, 216), // Tunisia
        d.i.a.b.e.r.f.a(606, 218), // Libya
        d.i.a.b.e.r.f.a(607, 220), // Gambia
        d.i.a.b.e.r.f.a(608, 221), // Senegal
        d.i.a.b.e.r.f.a(609, 222), // Mauritania
        d.i.a.b.e.r.f.a(610, 223), // Mali
        d.i.a.b.e.r.f.a(611, 224), // Guinea
        d.i.a.b.e.r.f.a(612, 225), // Côte d'Ivoire
        d.i.a.b.e.r.f.a(613, 226), // Burkina Faso
        d.i.a.b.e.r.f.a(614, 227), // Niger
        d.i.a.b.e.r.f.a(615, 228), // Togo
        d.i.a.b.e.r.f.a(616, 229), // Benin
        d.i.a.b.e.r.f.a(617, 230), // Mauritius
        d.i.a.b.e.r.f.a(618, 231), // Liberia
        d.i.a.b.e.r.f.a(619, 232), // Sierra Leone
        d.i.a.b.e.r.f.a(620, 233), // Ghana
        d.i.a.b.e.r.f.a(621, 234), // Nigeria
        d.i.a.b.e.r.f.a(622, 235), // Chad
        d.i.a.b.e.r.f.a(623, 236), // Central African Republic
        d.i.a.b.e.r.f.a(624, 237), // Cameroon
        d.i.a.b.e.r.f.a(625, 238), // Cabo Verde
        d.i.a.b.e.r.f.a(626, 239), // Sao Tome and Principe
        d.i.a.b.e.r.f.a(627, 240), // Equatorial Guinea
        d.i.a.b.e.r.f.a(628, 241), // Gabon
        d.i.a.b.e.r.f.a(629, 242), // Congo
        d.i.a.b.e.r.f.a(630, 243), // Congo
        d.i.a.b.e.r.f.a(631, 244), // Angola
        d.i.a.b.e.r.f.a(632, 245), // Guinea-Bissau
        d.i.a.b.e.r.f.a(633, 248), // Seychelles
        d.i.a.b.e.r.f.a(634, 249), // Sudan
        d.i.a.b.e.r.f.a(635, 250), // Rwanda
        d.i.a.b.e.r.f.a(636, 251), // Ethiopia
        d.i.a.b.e.r.f.a(637, 252), // Somalia
        d.i.a.b.e.r.f.a(638, 253), // Djibouti
        d.i.a.b.e.r.f.a(639, 254), // Kenya
        d.i.a.b.e.r.f.a(640, 255), // Tanzania
        d.i.a.b.e.r.f.a(641, 256), // Uganda
        d.i.a.b.e.r.f.a(642, 257), // Burundi
        d.i.a.b.e.r.f.a(643, 258), // Mozambique
        d.i.a.b.e.r.f.a(645, 260), // Zambia
        d.i.a.b.e.r.f.a(646, 261), // Madagascar
        d.i.a.b.e.r.f.a(647, 262), // Réunion
        d.i.a.b.e.r.f.a(648, 263), // Zimbabwe
        d.i.a.b.e.r.f.a(649, 264), // Namibia
        d.i.a.b.e.r.f.a(650, 265), // Malawi
        d.i.a.b.e.r.f.a(651, 266), // Lesotho
        d.i.a.b.e.r.f.a(652, 267), // Botswana
        d.i.a.b.e.r.f.a(653, 268), // Swaziland
        d.i.a.b.e.r.f.a(654, 269), // Comoros
        d.i.a.b.e.r.f.a(655, 27), // South Africa
        d.i.a.b.e.r.f.a(657, 291), // Eritrea
        d.i.a.b.e.r.f.a(659, 211), // South Sudan
        d.i.a.b.e.r.f.a(702, 501), // Belize
        d.i.a.b.e.r.f.a(704, 502), // Guatemala
        d.i.a.b.e.r.f.a(706, 503), // El Salvador
        d.i.a.b.e.r.f.a(708, 504), // Honduras
        d.i.a.b.e.r.f.a(710, 505), // Nicaragua
        d.i.a.b.e.r.f.a(712, 506), // Costa Rica
        d.i.a.b.e.r.f.a(714, 507), // Panama
        d.i.a.b.e.r.f.a(716, 51), // Peru
        d.i.a.b.e.r.f.a(722, 54), // Argentina
        d.i.a.b.e.r.f.a(724, 55), // Brazil
        d.i.a.b.e.r.f.a(730, 56), // Chile
        d.i.a.b.e.r.f.a(732, 57), // Colombia
        d.i.a.b.e.r.f.a(734, 58), // Venezuela
        d.i.a.b.e.r.f.a(736, 591), // Bolivia, Plurinational State of
        d.i.a.b.e.r.f.a(738, 592), // Guyana
        d.i.a.b.e.r.f.a(740, 593), // Ecuador
        d.i.a.b.e.r.f.a(744, 595), // Paraguay
        d.i.a.b.e.r.f.a(746, 597), // Suriname
        d.i.a.b.e.r.f.a(748, 598), // Uruguay
        d.i.a.b.e.r.f.a(750, 500), // Falkland Islands (Malvinas)
        d.i.a.b.e.r.f.a(901, 870) // International Networks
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
