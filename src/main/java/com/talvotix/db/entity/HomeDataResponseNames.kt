package com.talvotix.db.entity

// The screens read the home response under camelCase names; each hands on to the field as the
// response declares it (the server's keys).
val HomeDataResponse.mobileNo get() = MobileNo
val HomeDataResponse.contactNo get() = ContactNo
val HomeDataResponse.referalTnC get() = ReferalTnC
val HomeDataResponse.referalDisclaimer get() = ReferalDisclaimer
val HomeDataResponse.project get() = Project
val HomeDataResponse.totalProject get() = TotalProject

val HomeDataResponse.HomeProject.customerNo get() = CustomerNo
val HomeDataResponse.HomeProject.customerName get() = CustomerName
val HomeDataResponse.HomeProject.customerMobileNo get() = CustomerMobileNo
val HomeDataResponse.HomeProject.customerEmailID get() = CustomerEmailID
val HomeDataResponse.HomeProject.projectID get() = ProjectID
val HomeDataResponse.HomeProject.projectName get() = ProjectName
val HomeDataResponse.HomeProject.projectDisplayName get() = ProjectDisplayName
val HomeDataResponse.HomeProject.cityName get() = CityName
val HomeDataResponse.HomeProject.image get() = Image
val HomeDataResponse.HomeProject.rmName get() = RMName
val HomeDataResponse.HomeProject.rMMobileNo get() = RMMobileNo
val HomeDataResponse.HomeProject.rmMobileNo get() = RMMobileNo
val HomeDataResponse.HomeProject.constructionUpdate get() = ConstructionUpdate
val HomeDataResponse.HomeProject.paymentDetails get() = PaymentDetails

val HomeDataResponse.HomeProject.HomeProjectPaymentDetails.nextPayment get() = NextPayment
val HomeDataResponse.HomeProject.HomeProjectPaymentDetails.percentage get() = Percentage
val HomeDataResponse.HomeProject.HomeProjectPaymentDetails.excavationName get() = ExcavationName
val HomeDataResponse.HomeProject.HomeProjectPaymentDetails.excavation_Percentage get() = Excavation_Percentage

val HomeDataResponse.HomeTotalProject.projectID get() = ProjectID
val HomeDataResponse.HomeTotalProject.projectName get() = ProjectName
val HomeDataResponse.HomeTotalProject.location get() = Location
